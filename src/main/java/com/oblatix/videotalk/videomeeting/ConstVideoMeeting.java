/*
 * Groups the integer codes the meeting library exchanges as Java enums. Each constant carries its
 * code, read back through getValue. The two enums for values that arrive from outside, move-out
 * reasons and network quality, also map a raw code back to a constant through make, falling back
 * to UNKNOWN.
 */
package com.oblatix.videotalk.videomeeting;

/** The values the meeting library uses for streams, log levels, scaling, move-outs and network quality. */
public class ConstVideoMeeting {

    public enum StreamState {
        BAV_STREAM_INVALID(0),
        BAV_SUB_STREAM_BIG_VIDEO(1),
        BAV_SUB_STREAM_MIN_VIDEO(2),
        BAV_SUB_STREAM_BOTH_VIDEO(3),
        BAV_SUB_STREAM_SHARE_VEDIO(4);

        private final int value;

        StreamState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BavLogLevel {
        BAV_LOG_DEBUG(0), BAV_LOG_INFO(1), BAV_LOG_WARN(2), BAV_LOG_ERROR(3), BAV_LOG_NONE(4);

        private final int value;

        BavLogLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ScaleType {
        /** The whole picture, with bars. */
        SCALE_FIT(0),
        /** Fills the window, cropping the picture. */
        SCALE_FILL(1),
        /** Stretches the picture to the window. */
        SCALE_STRETCH(2);

        private final int value;

        ScaleType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum MoveRoomReason {
        UNKNOWN(-1), KICKED_OUT(1), ROOM_DISSOLVED(2), LOGIN_ELSEWHERE(3);

        private final int value;

        MoveRoomReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search of values(). A code with no constant, such as 0 or 5, yields UNKNOWN,
         * whose own code is -1, so make(0).getValue() returns -1 rather than 0.
         */
        public static MoveRoomReason make(int value) {
            for (MoveRoomReason reason : values()) {
                if (reason.value == value) {
                    return reason;
                }
            }
            return UNKNOWN;
        }
    }

    public enum NetQuality {
        UNKNOWN(0), EXCELLENT(1), GOOD(2), POOR(3), BAD(4), VERY_BAD(5), DOWN(6);

        private final int value;

        NetQuality(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Same lookup as MoveRoomReason.make, but here UNKNOWN is 0, so make(0) and any code
         * outside 0..6, such as 7, both yield UNKNOWN.
         */
        public static NetQuality make(int value) {
            for (NetQuality quality : values()) {
                if (quality.value == value) {
                    return quality;
                }
            }
            return UNKNOWN;
        }
    }
}
