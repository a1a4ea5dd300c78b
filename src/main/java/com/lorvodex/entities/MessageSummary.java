package com.lorvodex.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The community message summary: unread counts for the current user, the latest customer-service,
 * push and system notifications and the store badges. configTime orders summaries; older ones are
 * dropped by the messages manager.
 */
public class MessageSummary {
    @SerializedName("config_time")
    public long configTime;
    public You you = new You();
    @SerializedName("customer_service")
    public CustomService customService;
    public Notification pushNotification;
    public Notification sysNotification;
    public Store store = new Store();

    public long getConfigTime() {
        return configTime;
    }

    public You getYou() {
        return you;
    }

    public CustomService getCustomService() {
        return customService;
    }

    public Notification getPushNotification() {
        return pushNotification;
    }

    public Notification getSysNotification() {
        return sysNotification;
    }

    public Store getStore() {
        return store;
    }

    /**
     * Unread counts of the current user: new fans, mentions and comments, likes and collects.
     */
    public static class You {
        public int connections;
        public int mentions;
        public int likes;

        public int getConnections() {
            return connections;
        }

        public int getMentions() {
            return mentions;
        }

        public int getLikes() {
            return likes;
        }
    }

    /**
     * Unread store items shown as badges in the navigation drawer and the store menu.
     */
    public static class Store {
        public int cart;
        public int coupon;
        public int wishlist;
        @SerializedName("black_card")
        public int black_card;

        public int getCart() {
            return cart;
        }

        public int getCoupon() {
            return coupon;
        }

        public int getWishlist() {
            return wishlist;
        }

        public int getBlack_card() {
            return black_card;
        }
    }

    /**
     * The latest customer-service message and how many are unread.
     */
    public static class CustomService implements Parcelable {
        public String title;
        public String desc;
        public String link;
        public long time;
        @SerializedName("unread_count")
        public int unreadCount;

        public CustomService() {
        }

        protected CustomService(Parcel in) {
            title = in.readString();
            desc = in.readString();
            link = in.readString();
            time = in.readLong();
            unreadCount = in.readInt();
        }

        public static final Creator<CustomService> CREATOR = new Creator<CustomService>() {
            @Override
            public CustomService createFromParcel(Parcel in) {
                return new CustomService(in);
            }

            @Override
            public CustomService[] newArray(int size) {
                return new CustomService[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getLink() {
            return link;
        }

        public long getTime() {
            return time;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(desc);
            dest.writeString(link);
            dest.writeLong(time);
            dest.writeInt(unreadCount);
        }
    }

    /**
     * The latest push or system notification and how many are unread.
     */
    public static class Notification implements Parcelable {
        public String title;
        public String desc;
        public String image;
        public String link;
        public long time;
        @SerializedName("unread_count")
        public int unreadCount;

        public Notification() {
        }

        protected Notification(Parcel in) {
            title = in.readString();
            desc = in.readString();
            image = in.readString();
            link = in.readString();
            time = in.readLong();
            unreadCount = in.readInt();
        }

        public static final Creator<Notification> CREATOR = new Creator<Notification>() {
            @Override
            public Notification createFromParcel(Parcel in) {
                return new Notification(in);
            }

            @Override
            public Notification[] newArray(int size) {
                return new Notification[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public long getTime() {
            return time;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(desc);
            dest.writeString(image);
            dest.writeString(link);
            dest.writeLong(time);
            dest.writeInt(unreadCount);
        }
    }
}
