/*
 * Extends Fresco's ImagePipelineFactory so that getImagePipeline returns a TrackingImagePipeline
 * around the standard pipeline, with empty sets and nulls for the other constructor arguments.
 */
package app.image.tracking;

import java.util.HashSet;

public final class TracingProducerFactory extends com.facebook.imagepipeline.core.ImagePipelineFactory {

  public TracingProducerFactory(com.facebook.imagepipeline.core.ImagePipelineConfig delegate) {
    super(delegate);
  }

  // wraps the default pipeline in a tracking one
  @Override
  public TrackingImagePipeline getImagePipeline() {
    // Each call builds a new wrapper.
    com.facebook.imagepipeline.core.ImagePipeline delegate = super.getImagePipeline();
    return new TrackingImagePipeline(delegate, null, new HashSet<>(0), new HashSet<>(0),
        null, null, null, null, null, null, null, null,
        null, null, null);
  }
}
