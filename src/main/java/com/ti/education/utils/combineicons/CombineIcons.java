package com.ti.education.utils.combineicons;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Tool that permits to hold graphic content on the UI.
 */
public final class CombineIcons {
    /**
     * Self instance
     */
    private static CombineIcons instance = null;
    /**
     * Memory map with saved icons
     *
     */
    private final Map<String, ImageIcon> iconsMap = new HashMap<String, ImageIcon>();
    /**
     * Lock object
     */
    private static final Object LOCK = new Object();
    /**
     * Lock object for CombineIcons singleton
     */
    private static final Object INSTANCE_LOCK = new Object();

    /**
     * Constructor set as private as it's a singleton
     */
    private CombineIcons() {
    }

    /**
     * get instance method for singleton
     *
     * @return instance of CombineIcons
     */
    public static CombineIcons getInstance() {
        // Check and creation sit under one lock so concurrent first calls create a single
        // instance.
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                instance = new CombineIcons();
            }
        }
        return instance;
    }

    /**
     * Generate new Icon based on the given icons
     *
     * @param source List of source Icons
     * @param iconPosition Position of each icon
     * @param sideBySide side by side value
     * @param key unique value for this set of parameters
     * @return composed image icon
     */
    public ImageIcon composeFromSources(List<ImageIcon> source, List<ImagePosition> iconPosition, boolean sideBySide, String key) {
        ImageIcon icon;
        // Lookup and store share one lock, so concurrent calls with the same key compose only
        // once. Only the key is compared: reusing a key with different icons or positions returns
        // the first result.
        synchronized (LOCK) {
            // iconsMap will store a key that will correspond to the already combined icon so it is not necessary to combine them again
            if (iconsMap.containsKey(key)) {
                icon = iconsMap.get(key);
            } else {
                if (sideBySide) {
                    icon = setImagesSidebySide(source);
                } else {
                    icon = setImagesOneOnAnother(source, iconPosition);
                }
                // Entries are never removed, so the map keeps one image for every distinct key for
                // the life of the singleton.
                iconsMap.put(key, icon);
            }
        }

        return icon;
    }

    /**
     * Join pictures together side by side
     *
     * @param source Images to join side by side
     * @return ImageIcon with the pictures together
     */
    private ImageIcon setImagesSidebySide(List<ImageIcon> source) {
        // First compute the total width and the maximum height
        int totalWidth = 0;
        int height = 0;
        for (ImageIcon imageSource : source) {
            totalWidth += imageSource.getIconWidth();
            height = Math.max(height, imageSource.getIconHeight());
        }
        // Add an offset if there are only 1 icon
        if (source.size() == 1) {
            // A single icon gets 16 transparent pixels on the right: a 16x16 icon becomes a 32x16
            // image. Two or more icons get no padding.
            totalWidth += 16;
        }
        // Then create a new big image to contain the provided pictures
        BufferedImage img = new BufferedImage(totalWidth, height, BufferedImage.TYPE_INT_ARGB_PRE);
        Graphics g = img.getGraphics();
        // And finally draw the given pictures in the new big picture
        int x = 0;
        // Icons are laid left to right and top-aligned; shorter ones leave transparent space
        // below.
        for (ImageIcon imageSource : source) {
            g.drawImage(imageSource.getImage(), x, 0, null);
            x += imageSource.getIconWidth();
        }
        return new ImageIcon(img);
    }

    /**
     * Draw the images one on top of the other, each one placed according to its position. Missing positions default to the center.
     *
     * @param source images to join
     * @param iconPosition position of each icon respect the other
     * @return ImageIcon with the pictures together
     */
    private ImageIcon setImagesOneOnAnother(List<ImageIcon> source, List<ImagePosition> iconPosition) {
        // Compute the max width and max height
        int width = 0;
        int height = 0;
        for (ImageIcon imageSource : source) {
            width = Math.max(width, imageSource.getIconWidth());
            height = Math.max(height, imageSource.getIconHeight());
        }
        // Then create a new big image to contain the provided resources
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
        Graphics g = img.getGraphics();

        // Fill the missing positions when they are not filled, in a copy: the caller's list is left as it is
        iconPosition = new ArrayList<ImagePosition>(iconPosition);
        // Extra positions are ignored and missing ones become CENTER; three icons with one
        // position draw the last two centred.
        final int delta = source.size() - iconPosition.size();
        if (delta > 0) {
            for (int i = 0; i < delta; ++i) {
                iconPosition.add(ImagePosition.CENTER);
            }
        }

        // And finally draw the given pictures in the new big picture
        int x;
        int y;
        // Icons are drawn in list order, so later ones paint over earlier ones where they overlap.
        for (int i = 0; i < source.size(); ++i) {
            ImageIcon imageSource = source.get(i);
            ImagePosition position = iconPosition.get(i);
            switch (position) {
                case CENTER:
                    // CENTER halves canvas and icon separately while NORTH halves their
                    // difference, so odd sizes can differ by a pixel: canvas 16, icon 9 gives x=4
                    // here and x=3 for NORTH.
                    x = (width / 2) - (imageSource.getIconWidth() / 2);
                    y = (height / 2) - (imageSource.getIconHeight() / 2);
                    break;
                case NORTH:
                    x = (width - imageSource.getIconWidth()) / 2;
                    y = 0;
                    break;
                case SOUTH:
                    x = (width / 2) - (imageSource.getIconWidth() / 2);
                    y = height - imageSource.getIconHeight();
                    break;
                case WEST:
                    x = 0;
                    y = (height - imageSource.getIconHeight()) / 2;
                    break;
                case EAST:     
                    x = width - imageSource.getIconWidth();
                    y = (height - imageSource.getIconHeight()) / 2;
                    break;
                case NORTH_WEST:
                    x = 0;
                    y = 0;
                    break;
                case SOUTH_WEST:
                    x = 0;
                    y = height - imageSource.getIconHeight();
                    break;
                case NORTH_EAST:
                    x = width - imageSource.getIconWidth();
                    y = 0;
                    break;
                case SOUTH_EAST:
                    x = width - imageSource.getIconWidth();
                    y = height - imageSource.getIconHeight();
                    break;
                default:
                    x = (width / 2) - (imageSource.getIconWidth() / 2);
                    y = (height / 2) - (imageSource.getIconHeight() / 2);
                    break;
            }
            // Draw the image
            g.drawImage(imageSource.getImage(), x, y, null);
        }

        return new ImageIcon(img);
    }
}
