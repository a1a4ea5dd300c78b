package h.b.a.a.m;

import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Stand-in for the React Native module's image request handler (a downloaded module that no
 * registry serves and the tree does not hold; R8 named it h.b.a.a.m.a): it turns an RN image
 * request into the OkHttp request to fetch, or null when the request is not an RN one.
 */
public interface a {
    Object a(ImageRequest imageRequest);
}
