package model;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Makes the model loader to register with Glide. */
public interface ModelFactory {
    ModelLoader create(MultiModelLoaderFactory factory);
}
