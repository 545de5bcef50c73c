// Working replacement for GalleryFinal's ThemeConfig (not served): the system picker and camera draw
// their own screens, so the colours and icons are accepted and not used.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    public static class Builder {
        public Builder setTitleBarBgColor(int color) {
            return this;
        }

        public Builder setTitleBarTextColor(int color) {
            return this;
        }

        public Builder setTitleBarIconColor(int color) {
            return this;
        }

        public Builder setFabNornalColor(int color) {
            return this;
        }

        public Builder setFabPressedColor(int color) {
            return this;
        }

        public Builder setCheckNornalColor(int color) {
            return this;
        }

        public Builder setCheckSelectedColor(int color) {
            return this;
        }

        public Builder setIconBack(int resId) {
            return this;
        }

        public Builder setIconRotate(int resId) {
            return this;
        }

        public Builder setIconCrop(int resId) {
            return this;
        }

        public Builder setIconCamera(int resId) {
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
