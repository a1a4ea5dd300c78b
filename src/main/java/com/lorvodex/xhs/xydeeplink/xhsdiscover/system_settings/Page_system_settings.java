/*
 * Route page for the system-settings deep link, holding a minimum app version, a target id, a list
 * of Targets, a raw URI and an extra Bundle. The same values are handed to Page's constructor and
 * kept in this class's fields, which the overridden getters return. The no-argument constructor
 * fills every field with defaults through the mask constructor. ParcelCreator rebuilds an instance
 * by reading back exactly the sequence that writeToParcel writes.
 */
package com.lorvodex.xhs.xydeeplink.xhsdiscover.system_settings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorvodex.android.xhscomm.router.page.Page;
import com.lorvodex.android.xhscomm.router.page.Target;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Page_system_settings extends Page {

	/**
	 * Android looks up this Parcelable.Creator by the name CREATOR to rebuild instances from a
	 * Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new ParcelCreator();

	/**
	 * 程序最低版本号
	 */
	public String minAppVersion;

	/**
	 * 路由Id
	 */
	public String targetId;

	/**
	 * 路由表
	 */
	public ArrayList<Target> targets;

	/**
	 * 路由对应的Route值
	 */
	public String rawUri;

	public Bundle extra;

		@Override
		public Bundle getExtra() {
			return extra;
		}

		@Override
		public String getMinAppVersion() {
			return minAppVersion;
		}

		@Override
		public String getRawUri() {
			return rawUri;
		}

		@Override
		public String getTargetId() {
			return targetId;
		}

		@Override
		public ArrayList<Target> getTargets() {
			return targets;
		}

							/**
							 * Each setter rejects null through checkParameterIsNotNull and assigns
							 * only this class's field.
							 */
							public void setExtra(Bundle extra){
								Intrinsics.checkParameterIsNotNull(extra, "<set-?>");
								this.extra = extra;
							}

							public void setMinAppVersion(String minAppVersion){
								Intrinsics.checkParameterIsNotNull(minAppVersion, "<set-?>");
								this.minAppVersion = minAppVersion;
							}

							public void setRawUri(String rawUri){
								Intrinsics.checkParameterIsNotNull(rawUri, "<set-?>");
								this.rawUri = rawUri;
							}

							public void setTargetId(String targetId){
								Intrinsics.checkParameterIsNotNull(targetId, "<set-?>");
								this.targetId = targetId;
							}

							public void setTargets(ArrayList<Target> targets){
								Intrinsics.checkParameterIsNotNull(targets, "<set-?>");
								this.targets = targets;
							}

	/**
	 * Every argument must be non-null. The checks run after super has already received the values.
	 */
	public Page_system_settings(String minAppVersion, String targetId, ArrayList<Target> targets, String rawUri, Bundle extra){
		super(minAppVersion,targetId,targets,rawUri,extra);
		Intrinsics.checkParameterIsNotNull(minAppVersion, "minAppVersion");
		Intrinsics.checkParameterIsNotNull(targetId, "targetId");
		Intrinsics.checkParameterIsNotNull(targets, "targets");
		Intrinsics.checkParameterIsNotNull(rawUri, "rawUri");
		Intrinsics.checkParameterIsNotNull(extra, "extra");
		this.minAppVersion = minAppVersion;
		this.targetId = targetId;
		this.targets = targets;
		this.rawUri = rawUri;
		this.extra = extra;
	}

	/**
	 * Each set bit of i replaces one argument with a default: bit 1 gives minAppVersion "1", bit 2
	 * gives targetId "default", bit 4 gives a one-element list holding a default Target, bit 8
	 * gives an empty rawUri and bit 16 gives an empty Bundle. For example, i = 5 (bits 1 and 4)
	 * keeps targetId, rawUri and extra from the caller.
	 */
	public Page_system_settings(String minAppVersion, String targetId, ArrayList targets, String rawUri, Bundle extra, int i, DefaultConstructorMarker defaultConstructorMarker) {
		this((i & 1) != 0 ? "1" : minAppVersion, (i & 2) != 0 ? "default" : targetId, (i & 4) != 0 ? CollectionsKt.arrayListOf(new Target[]{new Target("default", "com.lorvodex.devkit.DevelopActivity")}) : targets, (i & 8) != 0 ? new String() : rawUri, (i & 16) != 0 ? new Bundle() : extra);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		parcel.writeString(minAppVersion);

		parcel.writeString(targetId);

		// The element count is written before the elements, so createFromParcel can size the list
		// and knows how many Targets to read back.
		int size = targets.size();
		parcel.writeInt(size);

		for(Target targets:targets){
			parcel.writeParcelable(targets, flags);
		}

		parcel.writeString(rawUri);

		// The order of the writes here is the wire format. createFromParcel reads in the same
		// order, so a change on one side must be matched on the other.
		parcel.writeBundle(extra);
	}

	public static final class ParcelCreator implements Parcelable.Creator{
		@Override
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkParameterIsNotNull(in, "in");
			String minAppVersion = in.readString();
			String targetId = in.readString();
			int sizeTargets = in.readInt();
			ArrayList<Target> targets = new ArrayList<Target>(sizeTargets);
			for(int $i=0; $i<sizeTargets; $i++){
				// This class's loader is passed so that the Target class can be resolved while
				// unparcelling.
				targets.add((Target)in.readParcelable(Page_system_settings.class.getClassLoader()));
			}
			String rawUri = in.readString();
			Bundle extra = in.readBundle();
			// A null string or bundle read from the parcel makes this constructor throw through
			// its non-null checks.
			return new Page_system_settings(minAppVersion, targetId, targets, rawUri, extra);
		}
		@Override
		public final Object[] newArray(int size) {
			return new Page_system_settings[size];
		}
	}

	public Page_system_settings() {
		// 31 is binary 11111, so all five defaults apply and none of the null arguments is used.
		this(null, null, null, null, null, 31, (DefaultConstructorMarker) null);
	}

}
