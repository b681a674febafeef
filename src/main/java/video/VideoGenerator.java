package video;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

import tasks.Size;

/**
 * Writes the clip from startMs to endMs of the video read from inputFd to an MP4 file: its video
 * track, and its audio track unless muted, copied sample by sample from the sync frame at or before
 * startMs, with the orientation of rotationIndex (1..4 for 0, 90, 180, 270).
 */
public class VideoGenerator {
    public Object progressListener;
    public FileDescriptor inputFd;

    public void generate(String outputPath, Size outputResolution, Object rotation, int bitrate, boolean mute,
                         int rotationIndex, Size inputSize, int fillMode, int timeScale,
                         boolean flipVertical, boolean flipHorizontal, long startMs, long endMs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(inputFd);
        MediaMuxer muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            int[] trackMap = new int[extractor.getTrackCount()];
            int maxSize = 1 << 20;
            for (int i = 0; i < trackMap.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                trackMap[i] = -1;
                if (mime != null && (mime.startsWith("video/") || (!mute && mime.startsWith("audio/")))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        maxSize = Math.max(maxSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            muxer.setOrientationHint(rotationIndex >= 1 && rotationIndex <= 4 ? (rotationIndex - 1) * 90 : 0);
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(maxSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            extractor.seekTo(startMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long firstUs = extractor.getSampleTime();
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() <= endMs * 1000) {
                info.offset = 0;
                info.presentationTimeUs = Math.max(0, extractor.getSampleTime() - firstUs) / Math.max(1, timeScale);
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(trackMap[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
        } finally {
            muxer.release();
            extractor.release();
        }
    }
}
