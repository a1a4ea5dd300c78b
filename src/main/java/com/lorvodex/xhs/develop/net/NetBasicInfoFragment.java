/*
 * Shows a debug page of the current network state: the local-DNS-only flag, bandwidth, signal,
 * proxy, DNS servers, the quality policy and score, the network class and a request duration
 * percentile. onCreateView inflates the page. onViewCreated then wires the refresh button and
 * fills each field once. Each refresh press runs setData again, which reads fresh values from
 * NetInfoCenter, XhsNetworkModule and NetworkQualityMonitor. Views are found through a
 * per-fragment id cache. That cache is cleared in onDestroyView so that a recreated view does not
 * get references left over from the old one.
 */
package com.lorvodex.xhs.develop.net;

import android.net.ProxyInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorvodex.xhs.R;
import com.lorvodex.xhstheme.arch.BaseFragment;

import java.util.HashMap;

import app.net.trace.XhsNetworkModule;
import l.f0.u1.e0.netquality.NetworkQualityMonitor;
import app.base.apm.metrics.sampling.PercentileResult;
import app.net.trace.NetInfoCenter;

public final class NetBasicInfoFragment extends BaseFragment {
    public HashMap _$_findViewCache;
    public View contentView;


    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in a field as well as returned, but the view lookups below go through getView().
        this.contentView = inflater.inflate(2131493874, container, false);
        return this.contentView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views that belong to the destroyed hierarchy; without this, a later
        // onViewCreated would write to detached views.
        this._$_clearFindViewByIdCache();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls need getView() to be non-null, which holds from this callback until
        // onDestroyView.
        this.initializeView();
        this.setData();
    }

    private final void initializeView() {
        ((Button)this._$_findCachedViewById(R.id.btn_refresh)).setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                NetBasicInfoFragment.this.setData();
            }
        });
    }

    // Prefers the PAC file URL, then "host:port", else an empty string.
    private final String getProxyString() {
        // info may be null, and each branch below checks it before use.
        ProxyInfo info = NetInfoCenter.ConfigCenter.getProxyNetInfo().getProxyInfo();
        String result;
        if (info != null && !TextUtils.isEmpty("" + info.getPacFileUrl())) {
            result = "" + info.getPacFileUrl();
            return result;
        } else if (!TextUtils.isEmpty(info != null?info.getHost():null)) {
            StringBuilder builder = (new StringBuilder()).append(info != null?info.getHost():null);
            builder.append(':').append(info != null?Integer.valueOf(info.getPort()):null);
            result = builder.toString();
            return result;
        } else {
            result = "";
            return result;
        }
    }

    // The DNS servers of the current network, else an empty string.
    private final String getDnsString() {
        if (!TextUtils.isEmpty(NetInfoCenter.ConfigCenter.getProxyNetInfo().getNameServerAddr())) {
            String result = NetInfoCenter.ConfigCenter.getProxyNetInfo().getNameServerAddr();
            return result;
        } else {
            String result = "";
            return result;
        }
    }

    private final void setData() {
        TextView textView = (TextView)this._$_findCachedViewById(R.id.tv_is_fore_local_dns);
        textView.setText(String.valueOf(XhsNetworkModule.INSTANCE.isLocalDnsOnly()));
        textView = (TextView)this._$_findCachedViewById(R.id.tv_cur_bandwidth);
        // Turns the kbps reading into bits per second, computed as a long: 1200 kbps shows as
        // "1200000bps".
        textView.setText(NetInfoCenter.ConfigCenter.getDownstreamKbps() * 1000L + "bps");
        textView = (TextView)this._$_findCachedViewById(R.id.tv_cur_signal_strength);
        // Shown as "quality / level", for example "75 / 3".
        textView.setText(NetInfoCenter.ConfigCenter.getSignalQuality() + " / " + NetInfoCenter.ConfigCenter.getSignalStrength());
        textView = (TextView)this._$_findCachedViewById(R.id.tv_http_proxy);
        textView.setText(this.getProxyString());
        textView = (TextView)this._$_findCachedViewById(R.id.tv_local_dns);
        textView.setText(this.getDnsString());
        textView = (TextView)this._$_findCachedViewById(R.id.tv_cur_net_quality_level);
        textView.setText(NetworkQualityMonitor.INSTANCE.getRequestPolicy().toString());
        textView = (TextView)this._$_findCachedViewById(R.id.tv_cur_net_quality_score);
        textView.setText(String.valueOf(NetworkQualityMonitor.INSTANCE.getLevel()));
        textView = (TextView)this._$_findCachedViewById(R.id.tv_cur_simple_network_type);
        textView.setText(NetInfoCenter.ConfigCenter.getNetClass().toString());
        // Holds a duration value and the number of samples it was computed from.
        PercentileResult pair = NetworkQualityMonitor.INSTANCE.getNetQuality();
        textView = (TextView)this._$_findCachedViewById(R.id.tv_cur_net_duration_percentile);
        // For example, a value of 350 from 20 samples shows as "p90:350ms,count:20".
        textView.setText("p90:" + pair.getValue() + "ms,count:" + pair.getSampleCount());
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Returns null, without caching, while the fragment has no view; callers cast and use the
     * result directly, so they must run only while the view exists.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
