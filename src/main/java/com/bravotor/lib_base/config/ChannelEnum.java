/*
 * Maps a numeric channel id to a channel constant; getChannelEnum scans values() and falls back to
 * none.
 */
package com.bravotor.lib_base.config;

/**
 * 渠道，manifest 的 CHANNEL_ID 对应 channelId
 */
public enum ChannelEnum {
    none(0),
    vivo(1);

    private final int channelId;

    ChannelEnum(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }

    public static ChannelEnum getChannelEnum(int channelId) {
        for (ChannelEnum channel : values()) {
            if (channel.channelId == channelId) {
                return channel;
            }
        }
        // Unknown ids, e.g. 7, give none; 1 gives vivo.
        return none;
    }
}
