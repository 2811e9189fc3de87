/*
 * Holds a mutable list of image items that starts empty.
 */
package app.residual.model;

import java.util.ArrayList;
import java.util.List;

import app.image2.ImageItem;

public class ItemList{
    public List<ImageItem> items = new ArrayList<>();
}
