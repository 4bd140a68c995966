/*
 * Touch data handed to CameraController and ViewMode; it holds no fields.
 */
package com.belletra.f3d.util;

public class TouchData {
}
