package app.group;

import app.residual.model.ItemList;

/**
 * One group of look-alike images; the items list is the one ItemList holds.
 */
public class ImageList extends ItemList {
}
