/*
 * Plays video from a MediaPlayer onto this view's SurfaceTexture. setDataSource and setLooping
 * store settings. play sets playRequested and opens the player at once if the surface exists;
 * otherwise onSurfaceTextureAvailable opens it later. open wraps the texture in a Surface,
 * prepares the player asynchronously and starts it once prepared, with sound off. applyScale
 * resets the transform whenever the video or view size changes. Destroying the surface releases
 * both the player and the surface, and because playRequested stays true, the next available
 * surface reopens playback.
 */
package com.fenralor.user.customView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

/**
 * Plays a video muted on a TextureView (background of the login/sign-up screen). play() before the
 * surface exists starts playback as soon as it is available.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "===textureVideo";

    public enum ScaleType {
        CENTER_CROP
    }

    private Context dataContext;
    private Uri dataUri;
    private boolean looping;
    private ScaleType scaleType;
    /**
     * Once play is called this stays true; nothing here resets it.
     */
    private boolean playRequested;
    /**
     * Non-null from open until release; open checks it so a texture never gets a second player.
     */
    private MediaPlayer mediaPlayer;
    private Surface surface;

    public TextureVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setDataSource(Context context, Uri uri) {
        dataContext = context;
        dataUri = uri;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null)
            mediaPlayer.setLooping(looping);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void play() {
        playRequested = true;
        // isAvailable is false until the texture exists, and in that case the surface listener
        // opens the player instead.
        if (isAvailable())
            open(getSurfaceTexture());
    }

    private void open(SurfaceTexture surfaceTexture) {
        // With no data source, or with a player already open, nothing happens. If play ran before
        // setDataSource, nothing plays until the surface is created again.
        if (dataUri == null || mediaPlayer != null)
            return;
        try {
            surface = new Surface(surfaceTexture);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(dataContext, dataUri);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setLooping(looping);
            mediaPlayer.setVolume(0f, 0f);
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> applyScale(width, height));
            // Playback starts when the asynchronous preparation completes.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.d(TAG, "open: " + e);
            // Any setup failure frees whatever was built and nulls the player, so a later open can
            // try again.
            release();
        }
    }

    /**
     * CENTER_CROP: fills the view keeping the video's aspect ratio, cropping the overflow evenly.
     */
    private void applyScale(int videoWidth, int videoHeight) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (scaleType != ScaleType.CENTER_CROP || videoWidth == 0 || videoHeight == 0 || viewWidth == 0 || viewHeight == 0)
            return;
        // The larger ratio makes the video cover the whole view. Example: a 1080x1920 view with a
        // 1920x1080 video gives ratios 0.5625 and about 1.778, so scale is about 1.778.
        float scale = Math.max(viewWidth / videoWidth, viewHeight / videoHeight);
        Matrix matrix = new Matrix();
        // TextureView stretches the video to the view's size, and this matrix undoes that stretch.
        // In the example, x becomes 1920*1.778/1080 ≈ 3.16 and y becomes 1080*1.778/1920 = 1.
        // Pivoting on the centre cuts the overflow equally from both sides.
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2, viewHeight / 2);
        setTransform(matrix);
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (playRequested)
            open(surfaceTexture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // When the view is resized, the transform is recomputed from the player's current video
        // size; sizes of 0 make applyScale return without change.
        if (mediaPlayer != null)
            applyScale(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        release();
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
