/*
 * Exposes a singleton instance; loading the class runs a static block that boxes five slider
 * drawable ids into a local list in order one to five.
 */
package dictionary;

import java.util.ArrayList;

import app.resources2.DrawableRes;

public final class SliderImages {

    public static final SliderImages INSTANCE = new SliderImages();

    static {
        // The list is built but not kept anywhere
        ArrayList<Integer> images = new ArrayList<>();
        // Integer.valueOf boxes the int id because ArrayList holds objects.
        images.add(Integer.valueOf(DrawableRes.slider_img_1));
        images.add(Integer.valueOf(DrawableRes.slider_img_2));
        images.add(Integer.valueOf(DrawableRes.slider_img_3));
        images.add(Integer.valueOf(DrawableRes.slider_img_4));
        images.add(Integer.valueOf(DrawableRes.slider_img_5));
    }
}
