package com.calmeto.smarthelper.ui.fragment.home;

/**
 * One tool on the home screen: its icon and its name.
 */
public class HomeUtilsBean {
    private int image;
    private String content;

    public HomeUtilsBean(int image, String content) {
        this.image = image;
        this.content = content;
    }

    public int getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
