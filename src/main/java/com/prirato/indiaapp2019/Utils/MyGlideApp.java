/*
 * Registers an app-wide Glide module so Glide's annotation processor generates its API.
 */
package com.prirato.indiaapp2019.Utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideApp extends AppGlideModule {
}
