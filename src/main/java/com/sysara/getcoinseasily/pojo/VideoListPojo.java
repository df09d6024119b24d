/*
 * Reply holding a status and the videos. Each Datum has a thumbnail, a video URL, a description, a
 * coin value, a channel image and a title, all strings.
 */
package com.sysara.getcoinseasily.pojo;

import java.util.List;

/**
 * Reply with the videos. Read with Gson; the fields are named for its JSON keys.
 */
public class VideoListPojo {
    private Status status;
    /**
     * Null when the data key is absent. Each element is one video entry.
     */
    private List<Datum> data;

    public Status getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Status {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Datum {
        private String thumbImage;
        private String videoUrl;
        /**
         * The field name must keep the discription spelling of the reply key, or Gson leaves it
         * null.
         */
        private String discription;
        /**
         * A string, so parse it before adding it to a balance.
         */
        private String coin;
        private String channelImage;
        private String itemTitle;

        public String getThumbImage() {
            return thumbImage;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getDiscription() {
            return discription;
        }

        public String getCoin() {
            return coin;
        }

        public String getChannelImage() {
            return channelImage;
        }

        public String getItemTitle() {
            return itemTitle;
        }
    }
}
