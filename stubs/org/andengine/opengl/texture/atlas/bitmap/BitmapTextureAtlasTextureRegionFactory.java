// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Sizes regions from the asset's bounds only; unlike AndEngine, no pixels reach a fixed-position
 * atlas.
 */
public class BitmapTextureAtlasTextureRegionFactory {
    private static String assetBasePath = "";

    /**
     * Accepts any path, unlike AndEngine, which throws unless the path is empty or ends in a
     * slash.
     */
    public static void setAssetBasePath(String path) {
        assetBasePath = path;
    }

    public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String name, int x, int y) {
        IBitmapTextureAtlasSource source = readSource(context, name);
        if (x < 0 || y < 0 || x + source.getWidth() > atlas.getWidth() || y + source.getHeight() > atlas.getHeight()) {
            throw new IllegalArgumentException("Supplied source '" + source.getAssetPath() + "' ("
                    + source.getWidth() + "x" + source.getHeight() + ") at " + x + "," + y
                    + " exceeds the texture bounds " + atlas.getWidth() + "x" + atlas.getHeight());
        }
        return new TextureRegion(atlas, x, y, source.getWidth(), source.getHeight());
    }

    public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas atlas, Context context, String name) {
        IBitmapTextureAtlasSource source = readSource(context, name);
        TextureRegion region = new TextureRegion(atlas, 0, 0, source.getWidth(), source.getHeight());
        atlas.addTextureAtlasSource(source, region);
        return region;
    }

    private static IBitmapTextureAtlasSource readSource(Context context, String name) {
        String path = assetBasePath + name;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset: " + path, e);
        }
        return new AssetBitmapTextureAtlasSource(path, options.outWidth, options.outHeight);
    }
}
