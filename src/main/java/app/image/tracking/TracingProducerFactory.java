package app.image.tracking;

import java.util.HashSet;

public final class TracingProducerFactory extends l.o.k.f.k {

  public TracingProducerFactory(l.o.k.f.i_2 delegate) {
    super(delegate);
  }

  // wraps the default pipeline in a tracking one
  @Override
  public TrackingImagePipeline h() {
    // The parent's h() result becomes the delegate. The remaining arguments are two empty sets and
    // nulls.
    l.o.k.f.h_2 delegate = super.h();
    return new TrackingImagePipeline(delegate, null, new HashSet<>(0), new HashSet<>(0),
        null, null, null, null, null, null, null, null,
        null, null, null);
  }
}
