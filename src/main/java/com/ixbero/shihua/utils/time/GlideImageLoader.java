package com.ixbero.shihua.utils.time;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * 交给选图库（GalleryFinal）的图片加载器。选图界面由系统相册画缩略图，不向它要图，所以没有要实现的方法
 */
public class GlideImageLoader implements ImageLoader {
}
