package com.dorvatec.adapter;

import java.io.Serializable;

import unnamed.wj;

/**
 * Serializable so an entry can travel in an Intent bundle to the detail screen.
 */
public class nmehtainfo implements Serializable {
    @wj("ganga_desc")
    public String content;
    @wj("ganga_id")
    public String id;
    @wj("ganga_title")
    public String name;
}
