// Working replacement for GalleryFinal's ImageLoader type (not served): the system picker draws its own
// thumbnails, so the loader handed to CoreConfig is kept and never asked for anything.
package cn.finalteam.galleryfinal;

public interface ImageLoader {
}
