package com.oblatix.mediarecoder.camera.exception;

/** The camera cannot deliver what the configuration asks for. */
public class CameraNotSupportException extends Exception {
}
