/*
 * Generic response envelope that pairs a message and status code with one payload of type T.
 */
package com.bravotor.wallpaper_greenmango.data.net.api;

import lombok.Data;

@Data
public class BaseRespVO<T> {
    private String msg;
    private Integer code;
    private T data;
}
