/*
 * Pairs an image resource int with a web URL string, plus a Drawable that is set separately after
 * construction.
 */
package com.selrivia.datalibrary;

import android.graphics.drawable.Drawable;

public class HomePageSolutionData {

    /**
     * The 0 and empty-string initializers are always replaced by the constructor, which stores its
     * arguments unchanged, including null.
     */
    private int solutionImg = 0;
    private String intentWebUrl = "";
    /**
     * Null until setSolutionDrawable is called.
     */
    private Drawable solutionDrawable;

    public HomePageSolutionData(int solutionImg, String intentWebUrl) {
        this.solutionImg = solutionImg;
        this.intentWebUrl = intentWebUrl;
    }

    public int getSolutionImg() {
        return solutionImg;
    }

    public void setSolutionImg(int solutionImg) {
        this.solutionImg = solutionImg;
    }

    public String getIntentWebUrl() {
        return intentWebUrl;
    }

    public void setIntentWebUrl(String intentWebUrl) {
        this.intentWebUrl = intentWebUrl;
    }

    public Drawable getSolutionDrawable() {
        return solutionDrawable;
    }

    public void setSolutionDrawable(Drawable solutionDrawable) {
        this.solutionDrawable = solutionDrawable;
    }
}
