/*
 * Generic paged response holding a message, status code, one page of rows and a total.
 */
package com.bravotor.wallpaper_greenmango.data.net.api;

import java.util.List;

import lombok.Data;

@Data
public class BasePageListRespVO<T> {
    private String msg;
    private Integer code;
    private List<T> rows;
    private Integer total;
}
