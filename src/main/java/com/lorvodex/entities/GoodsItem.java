package com.lorvodex.entities;

/**
 * One goods entry of a store item ("goods_list"): its id, name, image and the link of its page.
 */
public class GoodsItem extends BaseImageBean {
}
