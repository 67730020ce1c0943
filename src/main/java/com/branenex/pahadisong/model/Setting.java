package com.branenex.pahadisong.model;

/**
 * Response type of ApiService calls; none of its members is read yet.
 */
public class Setting {
}
