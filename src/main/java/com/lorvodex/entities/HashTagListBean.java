package com.lorvodex.entities;

import java.util.List;

/** A page of hashtag suggestions. */
public class HashTagListBean {

    public List<HashTag> hashtags;

    /** One hashtag. */
    public static class HashTag {
        public String id;
        public String name;
    }
}
