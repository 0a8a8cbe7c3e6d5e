package com.ralrinor.glcamera.grafika.my;

import android.media.MediaCodec;
import android.media.MediaCodec.BufferInfo;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.nio.ByteBuffer;

public class HWEncorder {
    private static final String TAG = "abcde";
    /**
     * Used as a MediaCodec dequeue timeout in microseconds, which is 10 ms.
     */
    private static final long DEFAULT_TIMEOUT = 10000L;

    private static final int DEFAULT_FRAME_RATE = 30;
    private static final int DEFAULT_IFRAME_INTERVAL = 5;

    private static final int DEFAULT_BITRATE_AUDIO = 128000;

    // Wraps the muxer and encoder of user's choice
    private MediaCodec mVideoEncoder;
    private MediaCodec mAudioEncoder;
    private MediaMuxer mMuxer;

    private BufferInfo mVBufferInfo;
    private BufferInfo mABufferInfo;

    private volatile boolean mMuxerStarted;
    private int mVTrackIndex;
    private int mATrackIndex;
    private long mVStartTime, mAStartTime; //(microsec)
    private long mVLastPts, mALastPts;

    private boolean mIsInitialized = false;

    /**
     * Returns the encoder's input surface.
     *
     */
    public Surface getInputSurface() {
        return mInputSurface;
    }

    private Surface mInputSurface;

    public HWEncorder() {

    }

    /**
     * Stops encoding.
     */
    public void stop() {
        // Failures during release are logged rather than thrown. mIsInitialized is then left
        // unchanged, and any members after the failing one stay unreleased.
        try {
            release();
            mIsInitialized = false;
        } catch (final Exception e) {
            Log.e("aaaaa", "stop exception occur: " + e.getLocalizedMessage());
        }
    }

    /**
     * Initializes the MediaMuxer, video/audio encoder to record into
     * the specific output file.
     *
     * @param displayWidth  width of input video
     * @param displayHeight height of input video
     * @param inputColorFmt expected color format of input surface
     * @param outputBitRate output video bitrate
     * @param outputPath    (/sdcard/hello.mp4)
     */
    public void init(final int displayWidth,
              final int displayHeight,
              final int inputColorFmt,
              final int outputBitRate,
              final int audioRate,
              final int channelCount,
              final String outputPath) throws Exception {
        // Make sure both a video and an audio encoder are available
        if (getCodecInfo("video/avc") == null || getCodecInfo("audio/mp4a-latm") == null) {
            throw new Exception("cannot find suitable codec");
        }
        MediaFormat mVideoFormat = MediaFormat.createVideoFormat("video/avc", displayWidth, displayHeight);
        mVideoFormat.setInteger(MediaFormat.KEY_BIT_RATE, outputBitRate);
        mVideoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, DEFAULT_FRAME_RATE);
        mVideoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, DEFAULT_IFRAME_INTERVAL);
        mVideoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, inputColorFmt);

        // Create a MediaCodec for the desired codec, then configure it as an encoder
        mVideoEncoder = MediaCodec.createEncoderByType("video/avc");
        // The null surface and crypto arguments mean input comes from the surface created below
        // rather than from byte buffers.
        mVideoEncoder.configure(mVideoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        // Obtain an Surface in which client can render into
        mInputSurface = mVideoEncoder.createInputSurface();
        mVideoEncoder.start();

        // Create audio encoder by java API
        MediaFormat mAudioFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", audioRate, channelCount);
        mAudioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        mAudioFormat.setInteger(MediaFormat.KEY_BIT_RATE, DEFAULT_BITRATE_AUDIO);

        mAudioEncoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
        mAudioEncoder.configure(mAudioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mAudioEncoder.start();

        File outputFile = new File(outputPath);
        // Any existing file at outputPath is removed first. If the delete fails, this is only
        // logged, and the muxer is still created on that path.
        if (outputFile.exists() && !outputFile.delete()) {
            Log.w(TAG, "delete file failed");
        }
        mMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

        // initialize all necessary parameters
        mMuxerStarted = false;
        // -1 marks a track that has not been added yet or a time that has not been set;
        // addTrackIndex relies on this for the tracks.
        mVTrackIndex = -1;
        mATrackIndex = -1;
        mVStartTime = -1;
        mAStartTime = -1;
        mVLastPts = -1;
        mALastPts = -1;

        mVBufferInfo = new BufferInfo();
        mABufferInfo = new BufferInfo();

        mIsInitialized = true;
        Log.i(TAG, "Recorder initialized");
    }

    /**
     * Writes the video output currently available from the encoder
     * into the media file.
     */
    public void recordImage() throws Exception {
        drainEncoder(mVideoEncoder, mVBufferInfo);
    }

    private long prevOutputPTSUs = 0;
    /**
     * get next encoding presentationTimeUs
     * @return presentation time in microseconds, never lower than the previous one
     */
    protected long getPTSUs() {
        // Microseconds from the monotonic nanoTime clock. If a value comes out below the last one,
        // it is raised to equal it. For example, with a previous value of 5000 and a current
        // reading of 4990, 5000 is returned.
        long result = System.nanoTime() / 1000L;
        // presentationTimeUs should be monotonic
        // otherwise muxer fail to write
        if (result < prevOutputPTSUs)
            result += prevOutputPTSUs - result;
        prevOutputPTSUs = result;
        return result;
    }

    /**
     * Add audio data into encoding queue.
     *
     * @param audioSample audio sample
     * @throws IllegalStateException
     */
    public void recordSample(byte[] audioSample) throws Exception {
        Log.v(TAG + ":time", "pts" + getPTSUs());
        doRecord(mAudioEncoder, mABufferInfo, audioSample, getPTSUs());
    }

    private void doRecord(MediaCodec encoder, BufferInfo info, byte[] buf, long presentationTimeUs)
            throws Exception {
        // Calls made before init, or after stop, are logged and ignored instead of reaching a null
        // or released encoder.
        if (!mIsInitialized) {
            Log.e(TAG, "Recorder must be initialized!");
            return;
        }

        ByteBuffer[] inputBuffers = encoder.getInputBuffers();
        // feed encoder data
        int inputBufferIndex = encoder.dequeueInputBuffer(DEFAULT_TIMEOUT);
        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
            inputBuffer.clear();
            inputBuffer.put(buf);
            // The whole array is queued as one input buffer, so buf must fit into the codec's
            // input buffer capacity.
            encoder.queueInputBuffer(inputBufferIndex, 0, buf.length, presentationTimeUs, 0);
        }

        drainEncoder(encoder, info);
    }

    /**
     * Moves all output currently ready from the encoder into the muxer and returns once the
     * encoder reports no more output within the timeout.
     */
    private void drainEncoder(MediaCodec encoder, BufferInfo info) throws Exception {
        // set muxer's trackIndex
        int trackIndex = (encoder == mVideoEncoder ? mVTrackIndex : mATrackIndex);
        ByteBuffer[] outputBuffers = encoder.getOutputBuffers();
        while (true) {
            int outputBufferIndex = encoder.dequeueOutputBuffer(info, DEFAULT_TIMEOUT);
            if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // not expected for an encoder
                outputBuffers = encoder.getOutputBuffers();
            } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                trackIndex = addTrackIndex(encoder);
            } else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // no output available yet
                break;
            } else if (outputBufferIndex < 0) {
                // let's ignore it
                Log.w(TAG, "drainEncoder unexpected result: " + outputBufferIndex);
            } else {
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // muxer should take care of csd-0 & csd-1
                    encoder.releaseOutputBuffer(outputBufferIndex, false);
                    continue;
                }

                // Buffers with zero size, such as an empty end-of-stream buffer, are released
                // without being written.
                if (info.size != 0) {
                    ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
                    if (outputBuffer == null) {
                        throw new RuntimeException("drainEncoder get outputBuffer " + outputBufferIndex + " was null");
                    }

                    // wait until both tracks are added and the muxer has started
                    synchronized(this) {
                        if (!mMuxerStarted) {
                            wait();
                        }
                    }

                    // Narrows the buffer to exactly the encoded bytes, so the muxer writes
                    // info.size bytes starting at info.offset.
                    outputBuffer.position(info.offset);
                    outputBuffer.limit(info.offset + info.size);
                    Log.v(TAG, trackIndex + "//" + info.size);
                    mMuxer.writeSampleData(trackIndex, outputBuffer, info);
                }
                encoder.releaseOutputBuffer(outputBufferIndex, false);
            }
        }
    }

    /**
     * Adds the encoder's output format as a muxer track. The muxer is started only after both
     * track indices are set, because tracks cannot be added after start().
     */
    private int addTrackIndex(MediaCodec encoder) {
        synchronized (this) {
            MediaFormat newFormat = encoder.getOutputFormat();
            int trackIndex = -1;
            // media type 1 is video
            if (HWCodec.getMediaType(newFormat) == 1) {
                trackIndex = mMuxer.addTrack(newFormat);
                mVTrackIndex = trackIndex;
            } else {
                trackIndex = mMuxer.addTrack(newFormat);
                mATrackIndex = trackIndex;
            }
            // Both indices start at -1 in init, so this holds only once a video and an audio
            // format have both arrived.
            if (mVTrackIndex != -1 && mATrackIndex != -1) {
                mMuxer.start();
                mMuxerStarted = true;
                notifyAll();
                Log.i(TAG, "MediaMuxer has added all track, notifyAll");
            }
            return trackIndex;
        }
    }

    /**
     * Returns the first encoder in the codec list that supports mimeType, comparing
     * case-insensitively, or null if there is none.
     */
    private static MediaCodecInfo getCodecInfo(String mimeType) {
        for (int i = 0; i < MediaCodecList.getCodecCount(); ++i) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }
            for (String type : codecInfo.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    /**
     * Encoders are stopped and released before the muxer is stopped. Each field is set to null, so
     * a second call skips the parts that were already released.
     */
    private void release() throws Exception {
        // release encoder, muxer
        if (mVideoEncoder != null) {
            mVideoEncoder.stop();
            mVideoEncoder.release();
            mVideoEncoder = null;
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.stop();
            mAudioEncoder.release();
            mAudioEncoder = null;
        }
        if (mMuxer != null) {
            // stop() throws if it was fed no data; the muxer and its file are released all the same.
            try {
                mMuxer.stop();
            } finally {
                mMuxer.release();
                mMuxer = null;
            }
        }
    }
}
