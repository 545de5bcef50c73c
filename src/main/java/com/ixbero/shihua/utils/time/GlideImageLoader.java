package com.ixbero.shihua.utils.time;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * 照片选择器的图片加载器（交给 GalleryFinal 的 CoreConfig）
 */
public class GlideImageLoader implements ImageLoader {
}
