/*
 * Shows a large image as a grid of tiles decoded at power-of-two sample sizes, so only the detail
 * the current scale needs is held in memory. setImage recycles old tiles, clears readiness and
 * starts an ImageInfoTask; setImageDimensions places the image rect, sets the fit scale and marks
 * the view ready. The first onDraw after that builds tileMap, one grid per sample size from
 * fullSampleSize down to 1, and queues loads for the coarsest grid. On each draw and anchor update
 * refreshTiles keeps the coarsest grid, loads visible tiles of the level matching currentScale and
 * recycles the rest; onDraw paints the current level, or every loaded level while a needed tile is
 * missing.
 */
package com.lorvodex.xhs.v2.album.ui.preview.previewimage.scale.subsampling;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;

import com.lorvodex.xhs.v2.album.ui.preview.previewimage.scale.ScaleViewAbs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.album.preview.tile.ImageInfoTask;
import app.album.preview.tile.ImageSource;
import app.album.preview.tile.Tile;
import app.album.preview.tile.TileHelper;
import app.album.preview.tile.TileLoadTask;

public class SubsamplingScaleImageView extends ScaleViewAbs {


    /**
     * Runs tile and info tasks on AsyncTask's shared thread pool, so several tiles can decode at
     * once.
     */
    public Executor tileExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
    /**
     * Sample size for the whole image at minScale and the coarsest grid in tileMap; refreshTiles
     * never recycles tiles of this size.
     */
    public int fullSampleSize;

    public TileHelper tileSource = new TileHelper();
    public Paint bitmapPaint;
    // Paint objects created once and reused for efficiency
    public Paint backgroundPaint;
    public Paint debugPaint;

    /**
     * Rotation in degrees; getTileMatrix and rotateSourceRect handle 0, 90, 180 and 270, and 90
     * and 270 swap width and height in scaled sizes and the tile grid.
     */
    public int orientation = 0;

    public Uri imageUri;
    public boolean isReady;

    public final ReadWriteLock tileLock = new ReentrantReadWriteLock(true);

    // Map of sample size to tile grid
    public Map<Integer, List<Tile>> tileMap;
    /**
     * Reused for every tile drawn, so a returned matrix is valid only until the next getTileMatrix
     * call.
     */
    public Matrix tileMatrix = new Matrix();


    /**
     * 指向原图的矩形
     **/
    public RectF imageBounds;

    /**
     * Four corners as x, y pairs: sourcePoints holds the bitmap's corners, targetPoints where each
     * lands on screen.
     */
    public final float[] sourcePoints = new float[8];
    public final float[] targetPoints = new float[8];

    /**
     * 记录锚点
     */
    public PointF viewAnchor = new PointF();

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public final int scaleToView(int value) {
        // Multiplies by density and truncates, e.g. 1 at density 2.75 gives 2.
        return (int) (value * density);
    }

    /**
     * Doubles from 1 while twice the sample is under 1 / scale: scale 0.2 gives 5 and stops at 4,
     * scale 0.3 gives 2, and any scale of 0.5 or more gives 1.
     */
    public final int calculateInSampleSize(float scale) {
        // Non-positive scales, as when minScale returns 0 without bounds, fall back to sample size
        // 1.
        if (scale <= 0) {
            scale = 1;
        }
        int sampleSize = 1;
        float reciprocalScale = 1 / scale;
        while (sampleSize * 2 < reciprocalScale) {
            sampleSize *= 2;
        }

        return sampleSize;
    }

    public final void createPaints() {
        // Each paint is built only once and reused on later draws.
        if (backgroundPaint == null) {
            backgroundPaint = new Paint();
            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setColor(Color.GRAY);
        }
        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setFilterBitmap(true);
            bitmapPaint.setDither(true);
        }
        if (debugPaint == null) {
            debugPaint = new Paint();
            debugPaint.setColor(Color.MAGENTA);
            debugPaint.setStyle(Paint.Style.STROKE);
            debugPaint.setStrokeWidth(scaleToView(1));
        }
    }

    public final float sourceToViewX(float sourceX) {
        if (viewAnchor == null) {
            return Float.NaN;
        }

        // Scale by currentScale, then shift by the anchor: x 100 at scale 0.5 with anchor x 40
        // gives 90.
        return sourceX * super.currentScale + viewAnchor.x;
    }

    public final float sourceToViewY(float sourceY) {
        if (viewAnchor == null) {
            return Float.NaN;
        }

        return sourceY * super.currentScale + viewAnchor.y;
    }

    public final void sourceToViewRect(Rect sRect, Rect vTarget) {
        // Each edge is truncated to int, so display rects can be off by under a pixel.
        vTarget.set((int) sourceToViewX(sRect.left), (int) sourceToViewY(sRect.top),
                (int) sourceToViewX(sRect.right), (int) sourceToViewY(sRect.bottom));
    }

    /**
     * Maps the tile bitmap's corners onto its display rect, which also scales a subsampled bitmap
     * up to display size; at 90 the bitmap's top-left lands on the rect's top-right, a clockwise
     * turn.
     */
    public final Matrix getTileMatrix(Tile tile) {
        if (tileMatrix == null) {
            tileMatrix = new Matrix();
        }
        tileMatrix.reset();

        float bw = tile.getBitmap().getWidth();
        float bh = tile.getBitmap().getHeight();
        Rect rect = tile.getDisplayRect();
        setMatrixArray(sourcePoints, 0, 0, bw, 0, bw, bh, 0, bh);

        if (orientation == 0) {
            setMatrixArray(targetPoints, rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom);
        } else if (orientation == 90) {
            setMatrixArray(targetPoints, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom, rect.left, rect.top);
        } else if (orientation == 180) {
            setMatrixArray(targetPoints, rect.right, rect.bottom, rect.left, rect.bottom, rect.left, rect.top, rect.right, rect.top);
        } else if (orientation == 270) {
            setMatrixArray(targetPoints, rect.left, rect.bottom, rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom);
        }
        // Four point pairs fix the whole transform, so both the sample-size scale and the rotation
        // are captured.
        tileMatrix.setPolyToPoly(sourcePoints, 0, targetPoints, 0, 4);

        return tileMatrix;
    }

    public final void setMatrixArray(float[] array, float f0, float f1, float f2, float f3, float f4, float f5, float f6, float f7) {
        array[0] = f0;
        array[1] = f1;
        array[2] = f2;
        array[3] = f3;
        array[4] = f4;
        array[5] = f5;
        array[6] = f6;
        array[7] = f7;
    }

    /**
     * 按图片方向旋转源矩形
     */
    public void rotateSourceRect(Rect sRect, Rect target) {
        // Any orientation other than 0, 90 and 180 takes the last branch, the 270 case. At 90 with
        // height 3000, source rect (0, 0, 1000, 500) becomes (0, 2000, 500, 3000).
        int height = (int) imageBounds.height();
        int width = (int) imageBounds.width();
        if (orientation == 0) {
            target.set(sRect);
        } else if (orientation == 90) {
            target.set(sRect.top, height - sRect.right, sRect.bottom, height - sRect.left);
        } else if (orientation == 180) {
            target.set(width - sRect.right, height - sRect.bottom, width - sRect.left, height - sRect.top);
        } else {
            target.set(width - sRect.bottom, sRect.left, width - sRect.top, sRect.right);
        }
    }

    public void setImageDimensions(int width, int height, int orientation) {
        // Centres an unscaled image rect on the view; integer halving drops an odd pixel, so a
        // width of 1001 yields bounds 1000 wide.
        final PointF vImgCenter = getViewCenter();
        float sWidth = width / 2;
        float sHeight = height / 2;

        this.orientation = orientation;

        float x = vImgCenter.x;
        float y = vImgCenter.y;
        RectF imageBounds = new RectF(
                x - sWidth,
                y - sHeight,
                x + sWidth,
                y + sHeight
        );
        this.imageBounds = imageBounds;

        // currentScale becomes the width fit, and fitImageToCenter places the anchor from it.
        this.isReady = true;
        super.currentScale = getFitScale();
        fitImageToCenter();
    }

    public final void drawTiles(Canvas canvas) {
        // Runs once per image: setImage clears tileMap, so the next draw rebuilds it.
        if (tileMap != null) {
            return;
        }

        // Calculate the base sample size and build the tile map
        Point viewDimensions = new Point(getWidth(), getHeight());
        // The coarsest level comes from minScale, so it covers the whole image: a 4000x3000 image
        // in a 1080x1920 view gives 0.27 and fullSampleSize 2.
        fullSampleSize = calculateInSampleSize(minScale());
        initialiseTileMap(viewDimensions);

        // Only base tiles are queued here; finer tiles load through refreshTiles as zoom requires.
        for (Tile baseTile : tileMap.get(fullSampleSize)) {
            execute(new TileLoadTask(this, tileSource, baseTile));
        }

    }

    @Override
    public PointF getViewAnchor() {
        // Returns the live field, so changes made by callers move the image.
        return viewAnchor;
    }

    @Override
    public float getFitScale() {
        if (imageBounds == null) {
            return 0f;
        }

        // Fit means full view width, e.g. 1080 over 4000 gives 0.27; unlike minScale it ignores
        // height.
        return getWidth() / imageBounds.width();
    }

    @Override
    public void updateAnchor(PointF focusPivot, PointF focusSource, float oldScaleFactor, float newScaleFactor, PointF gestureAnchor) {
        super.updateAnchor(focusPivot, focusSource, oldScaleFactor, newScaleFactor, gestureAnchor);
        // Any pan or zoom re-evaluates which tiles to keep, load or recycle.
        refreshTiles();
    }

    @Override
    public float getMaxScale() {
        if (imageBounds == null) {
            return 0f;
        }

        // Three above the fit scale, not three times it.
        return getWidth() / imageBounds.width() + 3.0F;
    }


    /**
     * 拿到当前视图需要的图片块信息
     */
    public final void initialiseTileMap(Point viewDimensions) {
        if (tileMap != null) {
            return;
        }

        // Insertion order runs from coarsest to finest, which is the order onDraw paints in.
        this.tileMap = new LinkedHashMap<>();

        // 采样率依次减半
        int sampleSize = fullSampleSize;
        int xTiles = 1;
        int yTiles = 1;
        //可能除的不均匀 所以做个舍去
        int sTileWidth, sTileHeight;

        // Halves from fullSampleSize to 1; integer division ends the loop after 1. xTiles and
        // yTiles carry over, so finer levels never have fewer tiles than coarser ones.
        while (sampleSize > 0) {
            int totalWidth, totalHeight;

            // The grid uses the image's unrotated axes, so 90 and 270 swap the bounds' width and
            // height.
            if (orientation == 90 || orientation == 270) {
                totalWidth = (int) imageBounds.height();
                totalHeight = (int) imageBounds.width();
            } else {
                totalWidth = (int) imageBounds.width();
                totalHeight = (int) imageBounds.height();
            }

            sTileWidth = totalWidth / xTiles;
            // Adds columns until one tile decoded at this sample fits the view width: 4000 wide in
            // a 1080 view needs 1 column at sample 4, but 4 at sample 1 after 2000 and 1333 prove
            // too wide.
            while (sTileWidth / sampleSize > viewDimensions.x) {
                xTiles += 1;
                sTileWidth = totalWidth / xTiles;
            }

            sTileHeight = totalHeight / yTiles;
            while (sTileHeight / sampleSize > viewDimensions.y) {
                yTiles += 1;
                sTileHeight = totalHeight / yTiles;
            }

            // Now we've calculated the width and heights, we can create the tiles

            List<Tile> tiles = new ArrayList<>(xTiles * yTiles);
            for (int x = 0; x < xTiles; x++) {
                for (int y = 0; y < yTiles; y++) {
                    Tile tile = new Tile(sampleSize, new Rect(x * sTileWidth, y * sTileHeight, (x + 1) * sTileWidth, (y + 1) * sTileHeight));
                    // Only the coarsest grid starts ready; refreshTiles marks finer tiles when
                    // they are needed.
                    tile.setReady(sampleSize == fullSampleSize);
                    tiles.add(tile);
                }
            }
            tileMap.put(sampleSize, tiles);
            sampleSize /= 2;
        }
    }


    @Override
    public void resetZoom() {
        // Scale and anchor are restored before the superclass reset.
        super.currentScale = getFitScale();
        fitImageToCenter();
        super.resetZoom();
    }

    @Override
    public float minScale() {
        if (imageBounds == null) {
            return 0f;
        }

        // The width and height we have to compare here is the unrotated size, since we are comparing to the view
        float targetWidth = imageBounds.width();
        float targetHeight = imageBounds.height();
        // Try fitting the image in both directions and pick the smallest scale, which
        // will mean it is guaranteed to fit on screen in the other dimension too

        float hScale = getHeight() / targetHeight;
        float wScale = getWidth() / targetWidth;
        // A 1080x1920 view and 4000x3000 image give wScale 0.27 and hScale 0.64, so 0.27.
        return Math.min(wScale, hScale);
    }

    @Override
    public float getScaledWidth() {
        if (imageBounds == null) {
            return 0;
        }

        // Quarter turns swap which bound is horizontal on screen.
        if (orientation == 90 || orientation == 270) {
            return imageBounds.height() * super.currentScale;
        } else {
            return imageBounds.width() * super.currentScale;
        }
    }

    @Override
    public float getScaledHeight() {
        if (imageBounds == null) {
            return 0;
        }

        if (orientation == 90 || orientation == 270) {
            return imageBounds.width() * super.currentScale;
        } else {
            return imageBounds.height() * super.currentScale;
        }
    }

    /**
     * 图片缩放到中心 有可能是中间 有可能是顶部
     */
    public final void fitImageToCenter() {
        if (imageBounds == null) return;

        // Horizontally the image is centred in both branches.
        PointF center = getViewCenter();
        //图片的高度比外边框高,则适当向上移动
        if (getScaledHeight() > getHeight()) {
            // A 2400 high scaled image in a 1920 view gets anchor y 0; a 1080x800 one in a
            // 1080x1920 view is centred at (0, 560).
            viewAnchor.set(center.x - getScaledWidth() / 2, 0);
        } else {
            viewAnchor.set(center.x - getScaledWidth() / 2, center.y - getScaledHeight() / 2);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        createPaints();

        // If image or view dimensions are not known yet, abort.
        if (!isReady) {
            return;
        }

        super.onDraw(canvas);

        // Builds the tile map and queues base tiles the first time; later calls return at once.
        drawTiles(canvas);

        if (tileMap != null) {
            // Optimum sample size for current scale
            int sampleSize = Math.min(fullSampleSize, calculateInSampleSize(super.currentScale));
            // Refreshing here brings ready flags up to date for the check below.
            refreshTiles();

            // Missing means the level has no tiles, or a tile marked ready is still loading or has
            // no bitmap; unready tiles outside the view never count.
            boolean hasMissingTiles = true;
            List<Tile> currentTiles = tileMap.get(sampleSize);
            if (currentTiles != null && currentTiles.size() > 0) {
                hasMissingTiles = false;
                for (Tile currentTile : currentTiles) {
                    if (currentTile.isReady() && (currentTile.isLoading() || currentTile.getBitmap() == null)) {
                        hasMissingTiles = true;
                        break;
                    }
                }
            }
            // Render all loaded tiles. LinkedHashMap used for bottom up rendering - lower res tiles underneath.
            for (Map.Entry<Integer, List<Tile>> tileMapEntry : tileMap.entrySet()) {
                // When tiles are missing every level with loaded bitmaps is painted, so coarser
                // tiles cover the gaps; otherwise only the current level is.
                if (tileMapEntry.getKey() == sampleSize || hasMissingTiles) {
                    for (Tile tile : tileMapEntry.getValue()) {
                        if (tile.isLoading() || tile.getBitmap() == null) {
                            continue;
                        }
                        sourceToViewRect(tile.getSourceRect(), tile.getDisplayRect());
                        // The gray fill shows wherever the bitmap does not cover the rect.
                        canvas.drawRect(tile.getDisplayRect(), backgroundPaint);

                        final Matrix matrix = getTileMatrix(tile);

                        canvas.drawBitmap(tile.getBitmap(), matrix, bitmapPaint);
                    }
                }
            }
        }
    }

    public final void refreshTiles() {
        int sampleSize = Math.min(fullSampleSize, calculateInSampleSize(super.currentScale));

        if (tileMap == null) {
            return;
        }

        // Base tiles stay ready; tiles of other unused levels are unreadied and recycled;
        // current-level tiles load when visible and are recycled when not. When the current level
        // is the base level the first branch wins, so base tiles are never recycled here.
        for (Map.Entry<Integer, List<Tile>> tileMapEntry : tileMap.entrySet()) {
            for (Tile tile : tileMapEntry.getValue()) {
                if (tile.getSampleSize() == fullSampleSize) {
                    tile.setReady(true);
                } else if (tile.getSampleSize() != sampleSize) {
                    tile.setReady(false);
                    if (tile.getBitmap() != null) {
                        // The bitmap reference is cleared after recycling so onDraw skips the
                        // tile.
                        tile.getBitmap().recycle();
                        tile.setBitmap(null);
                    }
                } else if (isTileVisible(tile)) {
                    tile.setReady(true);
                    // Both checks keep a tile from being queued again while a load runs or after
                    // it finished.
                    if (!tile.isLoading() && tile.getBitmap() == null) {
                        execute(new TileLoadTask(this, tileSource, tile));
                    }
                } else {
                    tile.setReady(false);
                    if (tile.getBitmap() != null) {
                        tile.getBitmap().recycle();
                        tile.setBitmap(null);
                    }
                }
            }
        }
    }

    public final boolean isTileVisible(Tile tile) {
        // Also refreshes the tile's display rect as a side effect. Edges are inclusive: a rect
        // touching x 0 still counts as visible.
        sourceToViewRect(tile.getSourceRect(), tile.getDisplayRect());
        Rect rect = tile.getDisplayRect();
        return !(rect.left > getWidth() || rect.right < 0
                || rect.top > getHeight() || rect.bottom < 0);
    }


    @Override
    public boolean containsPoint(PointF pt) {
        // Hit test against the scaled image rect, edges included.
        if (pt.x >= viewAnchor.x && pt.x <= viewAnchor.x + getScaledWidth()) {
            if (pt.y >= viewAnchor.y && pt.y <= viewAnchor.y + getScaledHeight()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean isAtEdge() {
        float oldX = viewAnchor.x;
        float oldY = viewAnchor.y;
        float scaledWidth = getScaledWidth();
        float scaledHeight = getScaledHeight();

        // A narrow image is kept inside the view; a wide one must cover it, so anchor x stays in
        // [width - scaledWidth, 0], e.g. [-1080, 0] for 2160 in 1080, and 50 clamps to 0.
        if (getWidth() > scaledWidth) {
            viewAnchor.x = Math.max(viewAnchor.x, 0);
            viewAnchor.x = Math.min(viewAnchor.x, getWidth() - scaledWidth);
        } else {
            viewAnchor.x = Math.max(viewAnchor.x, getWidth() - scaledWidth);
            viewAnchor.x = Math.min(viewAnchor.x, 0f);
        }

        if (getHeight() > scaledHeight) {
            viewAnchor.y = Math.max(viewAnchor.y, 0);
            viewAnchor.y = Math.min(viewAnchor.y, getHeight() - scaledHeight);
        } else {
            viewAnchor.y = Math.max(viewAnchor.y, getHeight() - scaledHeight);
            viewAnchor.y = Math.min(viewAnchor.y, 0);
        }

        boolean changeX = (oldX != viewAnchor.x);
        boolean changeY = (oldY != viewAnchor.y);

        // False when clamping moved the anchor, true when it was already in range.
        if (changeX || changeY) {
            return false;
        }

        return true;
    }


    public void onTileLoaded() {
        // Refreshing first updates flags and recycles stale tiles before the redraw.
        refreshTiles();
        invalidate();
    }


    @Override
    public boolean isDragDownAllowed() {
        // An image at least as tall as the view allows drag-down only with its top edge exactly at
        // 0; shorter images always allow it.
        if (getScaledHeight() >= getHeight()) {
            return viewAnchor.y == 0;
        } else {
            return true;
        }
    }

    public final void setImage(ImageSource imageSource) {
        if (imageSource == null) {
            throw new NullPointerException("imageSource must not be null");
        }

        // Zoom is reset against the previous bounds; setImageDimensions sets the scale again once
        // the new size is known.
        resetZoom();

        imageUri = imageSource.getUri();
        if (imageUri == null) {
            // Without a URI one is built from the package name and the source's orientation value.
            imageUri = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + imageSource.getOrientation());
        }
        // Bitmaps of the previous image are recycled before the map is dropped so their memory is
        // freed right away.
        if (tileMap != null) {
            for (List<Tile> tiles : tileMap.values()) {
                for (Tile tile : tiles) {
                    if (tile.getBitmap() != null) {
                        tile.getBitmap().recycle();
                        tile.setBitmap(null);
                    }
                }
            }
        }
        tileMap = null;
        // While not ready, onDraw draws nothing until setImageDimensions runs.
        isReady = false;
        execute(new ImageInfoTask(this, getContext(), tileSource, imageUri));
    }

    public final void execute(AsyncTask<Void, Void, ?> asyncTask) {
        // Tasks run on tileExecutor, so several may be in flight at once and finish in any order.
        asyncTask.executeOnExecutor(tileExecutor);
    }
}
