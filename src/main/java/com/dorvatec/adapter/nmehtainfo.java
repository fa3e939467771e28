/*
 * One entry that Gson fills from ganga_id, ganga_title and ganga_desc; Serializable so it fits in
 * an Intent Bundle.
 */
package com.dorvatec.adapter;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class nmehtainfo implements Serializable {
    @SerializedName("ganga_desc")
    public String content;
    @SerializedName("ganga_id")
    public String id;
    @SerializedName("ganga_title")
    public String name;
}
