// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Black Pawn binary-tree packing, largest area first. borderSpacing is kept free along the atlas
 * edges, sourceSpacing between neighbouring sources, sourcePadding around each source in its slot.
 * Positions are applied only when every source fits.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas>
        implements ITextureAtlasBuilder<S, T> {
    private final int borderSpacing, sourceSpacing, sourcePadding;

    public BlackPawnTextureAtlasBuilder(int borderSpacing, int sourceSpacing, int sourcePadding) {
        this.borderSpacing = borderSpacing;
        this.sourceSpacing = sourceSpacing;
        this.sourcePadding = sourcePadding;
    }

    @Override
    public void build(T textureAtlas, List<S> sources, List<TextureRegion> regions) throws TextureAtlasBuilderException {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) order.add(i);
        order.sort(Comparator.comparingInt((Integer i) -> sources.get(i).getWidth() * sources.get(i).getHeight()).reversed());
        // The root is one spacing wider and taller so the last slot in a row or column may end on the border.
        Node root = new Node(borderSpacing, borderSpacing, textureAtlas.getWidth() - 2 * borderSpacing + sourceSpacing,
                textureAtlas.getHeight() - 2 * borderSpacing + sourceSpacing);
        Node[] slots = new Node[sources.size()];
        for (int i : order) {
            S source = sources.get(i);
            slots[i] = root.insert(source.getWidth() + 2 * sourcePadding + sourceSpacing,
                    source.getHeight() + 2 * sourcePadding + sourceSpacing);
            if (slots[i] == null) {
                throw new TextureAtlasBuilderException("Could not place '" + source.getAssetPath() + "' ("
                        + source.getWidth() + "x" + source.getHeight() + ") in the "
                        + textureAtlas.getWidth() + "x" + textureAtlas.getHeight() + " atlas");
            }
        }
        for (int i = 0; i < slots.length; i++) {
            regions.get(i).setPosition(slots[i].x + sourcePadding, slots[i].y + sourcePadding);
        }
    }

    private static final class Node {
        final int x, y, width, height;
        Node first, second;
        boolean used;

        Node(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        Node insert(int w, int h) {
            if (first != null) {
                Node placed = first.insert(w, h);
                return placed != null ? placed : second.insert(w, h);
            }
            if (used || w > width || h > height) return null;
            if (w == width && h == height) {
                used = true;
                return this;
            }
            // Split along the side with more room left, so the first child holds the piece exactly in one dimension.
            if (width - w > height - h) {
                first = new Node(x, y, w, height);
                second = new Node(x + w, y, width - w, height);
            } else {
                first = new Node(x, y, width, h);
                second = new Node(x, y + h, width, height - h);
            }
            return first.insert(w, h);
        }
    }
}
