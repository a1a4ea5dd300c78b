/*
 * Describes one entry on a shop page: a base image bean plus texts, lists of goods, images,
 * categories, banners and ads, an optional countdown, and a nested ShopItem for an event. The
 * TYPE_ and STYLE_ constants name string values an entry can carry. Gson maps goods_list and
 * images_list through annotations onto camel-case fields, and the other fields keep their wire
 * names. BannersData wraps a list of entries with a result code and an auto-scroll flag.
 */
package com.lorvodex.xhs.model.entities;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.entities.BaseImageBean;
import com.lorvodex.entities.GoodsItem;

import java.util.List;

public class ShopItem extends BaseImageBean {
    public String subtitle;
    public String time;
    public String discount_info;
    public String style;
    public String category_id;
    public String icon;
    @SerializedName("goods_list")
    public List<GoodsItem> goodsList;
    @SerializedName("images_list")
    public List<BaseImageBean> imagesList;
    public List<BaseImageBean> category_list;
    public List<BaseImageBean> banners_list;
    public List<BaseImageBean> ads_list;
    public CountDown count_down;
    /**
     * The event is another ShopItem, so entries can nest. It stays null unless set.
     */
    public ShopItem event;
    public boolean hideBottomLine;

    public static final String TYPE_SPECIAL_GOODS = "special_items";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_CATEGORY = "sub_category";
    public static final String TYPE_EVENT_PAGE = "event_page";
    public static final String TYPE_COUNT_DOWN = "countDown";
    public static final String TYPE_MULTI_ADS = "multi_ads";
    public static final String TYPE_TOP_ADS = "top_ads";
    public static final String TYPE_GOOD_AD = "good_ad";
    public static final String TYPE_SINGLE_AD = "single_ad";
    public static final String TYPE_COUPONS_ADS = "coupons_ads";
    public static final String TYPE_WARRANTY_ADS = "warranty_ads";
    public static final String TYPE_SCROLL_BANNERS = "banners";
    public static final String TYPE_EVENT_SALE = "event_sale";

    public static final String STYLE_SMALL_BANNER = "small_banner";

    public static class CountDown {
        public String desc;
        public boolean show_count_down;
        public String time;
    }

    public ShopItem() {

    }

    /**
     * A non-static inner class, so creating one from code needs an enclosing ShopItem instance.
     * auto_scroll starts true unless it is overwritten.
     */
    public class BannersData {
        public int result;
        public List<ShopItem> data;
        public boolean auto_scroll;

        public BannersData() {
            auto_scroll = true;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // A null obj fails instanceof and returns false before the base check runs. Subclasses of
        // ShopItem pass the type test, and the rest of equality is left to BaseImageBean.
        return obj instanceof ShopItem && super.equals(obj);
    }
}
