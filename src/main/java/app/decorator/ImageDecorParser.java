/*
 * The three Object fields take a different meaning for each constructor, which gives the class
 * three separate roles. Built from a Context, it parses saved decoration JSON and lends its
 * GridUriProvider to IconDecorWriter. Built from a ParcelFileDescriptor, it reads image headers:
 * each query rewinds the descriptor, wraps it in a pooled stream, and asks each header parser in
 * turn until one gives a definite answer. Built from a return type, name and parameter types, it
 * finds and invokes a public method by reflection.
 */
package app.decorator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.bumptech.glide.util.Preconditions;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.gson.Gson;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import imagereader.ImageReader;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import app.launcher.GridUriProvider;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 图标装饰管理类，提供图标装饰的解析
 */
public final class ImageDecorParser implements ImageReader {

    // The meaning of the fields depends on the constructor used:
    // context / uri provider / option list, byte array pool / parser list / descriptor rewinder,
    // or return type / method name / parameter types.
    public final Object dataSource;
    public final Object controller;
    public final Object context;

    public ImageDecorParser(Context context) {
        this.dataSource = new ArrayList<>();
        this.controller = new GridUriProvider(context);
        this.context = context;
    }

    /**
     * Tries the text as a JSON array first, then as one object. For an array, objects without
     * dec_name are dropped. If any error occurs, the whole text is retried as a single object, and
     * options parsed before the error are kept. Malformed input yields an empty list, not an
     * exception.
     */
    public static ArrayList<IconDecOption> parseDecorList(String str) {
        ArrayList<IconDecOption> arrayList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(str);
            for (int i = 0; i < array.length(); ++i) {
                JSONObject jsonObject = array.optJSONObject(i);
                if (jsonObject != null) {
                    IconDecOption iconDecOption = parseDecor(jsonObject);
                    if (iconDecOption != null) {
                        arrayList.add(iconDecOption);
                    }
                }
            }
        } catch (Exception e) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                IconDecOption iconDecOption = parseDecor(jsonObject);
                if (iconDecOption != null) {
                    arrayList.add(iconDecOption);
                }
            } catch (Exception ignored) {
            }
        }
        return arrayList;
    }

    /**
     * optDouble gives NaN for a missing key, so scale and offsets are NaN unless present, and a
     * missing index becomes -1. An empty or absent dec_name returns null.
     */
    public static IconDecOption parseDecor(JSONObject jsonObject) {
        String decName = jsonObject.optString("dec_name");
        float decScale = (float) jsonObject.optDouble("dec_scale");
        float offsetX = (float) jsonObject.optDouble("dec_offsetX");
        float offsetY = (float) jsonObject.optDouble("dec_offsetY");
        int indexInBackground = jsonObject.optInt("icon_dec_index", -1);

        String iconMarkBeanStr = jsonObject.optString("icon_dec_res");
        if (TextUtils.isEmpty(decName)) {
            return null;
        }
        IconMarkBean iconMarkBean = new Gson().fromJson(iconMarkBeanStr, IconMarkBean.class);
        IconDecOption iconDecOption = new IconDecOption(decName, iconMarkBean);
        iconDecOption.decScale = decScale;
        iconDecOption.offsetX = offsetX;
        iconDecOption.offsetY = offsetY;
        iconDecOption.index = indexInBackground;
        return iconDecOption;
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        // Valid only for the ParcelFileDescriptor constructor, whose dataSource is a ParcelFileDescriptorRewinder.
        return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) dataSource).rewindAndGet().getFileDescriptor(), null, options);
    }

    @Override
    public final void stopGrowingBuffers() {
    }

    /**
     * context holds the ArrayPool, controller the parser list and dataSource the descriptor
     * rewinder, which is what the header methods cast them back to.
     */
    public ImageDecorParser(ParcelFileDescriptor ext_bitmapFactory, List<ImageHeaderParser> values, ArrayPool byteArrayPool) {
        Preconditions.checkNotNull(byteArrayPool, "Argument must not be null");
        context = byteArrayPool;
        Preconditions.checkNotNull(values, "Argument must not be null");
        controller = values;
        dataSource = new ParcelFileDescriptorRewinder(ext_bitmapFactory);
    }

    /**
     * context is the required return type (null accepts any), controller the method name, and
     * dataSource the Class[] passed to getMethod.
     */
    public ImageDecorParser(GenericDeclaration returnType, Object methodName, Object parameterTypes) {
        context = returnType;
        controller = methodName;
        dataSource = parameterTypes;
    }

    /**
     * A result of -1 means a parser could not tell, so the next one is tried; -1 is returned when
     * none can.
     */
    @Override
    public final int getImageOrientation() throws IOException {
        ParcelFileDescriptorRewinder store = (ParcelFileDescriptorRewinder) dataSource;
        ArrayPool byteArrayPool = (ArrayPool) context;
        List parsers = (List) controller;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser imageType = (ImageHeaderParser) parsers.get(i);
            RecyclableBufferedInputStream recyclableBufferedStream = null;
            try {
                // Each parser gets a fresh stream from a rewound descriptor, because the previous
                // parser may have read any amount of the header.
                RecyclableBufferedInputStream recyclableBufferedStream1 = new RecyclableBufferedInputStream(new FileInputStream(store.rewindAndGet().getFileDescriptor()), byteArrayPool);
                recyclableBufferedStream = recyclableBufferedStream1;
                int result = imageType.getOrientation(recyclableBufferedStream, byteArrayPool);
                if (result != -1) {
                    return result;
                }
            } finally {
                // The stream is released even when a parser throws. store.rewindAndGet() runs after every
                // attempt, including the one that returns.
                if (recyclableBufferedStream != null) {
                    recyclableBufferedStream.release();
                }
                store.rewindAndGet();
            }
        }
        return -1;
    }

    /**
     * Returns null when the name is null, no such public method exists, or its return type is not
     * assignable to the required type. For example, with a required type of Number, a method
     * returning Integer passes and one returning String yields null.
     */
    public Method findMethod(Class c) {
        Method result = null;
        String methodName = (String) controller;
        if (methodName != null) {
            try {
                result = c.getMethod(methodName, (Class[]) dataSource);
            } catch (NoSuchMethodException ignored) {
            }

            if (result != null && ((result.getModifiers() & Modifier.PUBLIC) == 0))
                result = null;

            if (result != null && context != null
                    && !((Class) context).isAssignableFrom(result.getReturnType()))
                result = null;
        }
        return result;
    }

    /**
     * A missing method raises AssertionError. An InvocationTargetException is rethrown unchanged
     * through sneakyThrow without being declared.
     */
    public Object invokeMethod(Object target, Object... parameters) {
        Method method = findMethod(target.getClass());
        if (method == null) {
            throw new AssertionError("Method " + (String) controller + " not supported for object " + target);
        }
        try {
            return method.invoke(target, parameters);
        } catch (IllegalAccessException e) {
            AssertionError assertionError = new AssertionError("Unexpectedly could not call: " + method);
            assertionError.initCause(e);
            throw assertionError;
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A missing method or an access failure is skipped silently. A RuntimeException from the
     * target is rethrown directly, and any other throwable is wrapped in an AssertionError as its
     * cause.
     */
    public void invokeMethodQuietly(Object target, Object... parameters) {
        Method method = findMethod(target.getClass());
        if (method != null) {
            try {
                method.invoke(target, parameters);
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException e) {
                Throwable targetException = e.getTargetException();
                if (targetException instanceof RuntimeException) {
                    throw (RuntimeException) targetException;
                } else {
                    AssertionError assertionError = new AssertionError("Unexpected exception");
                    assertionError.initCause(targetException);
                    throw assertionError;
                }
            }
        }
    }

    /**
     * Same rewind-and-try loop as getImageOrientation, stopping at the first answer that is not
     * UNKNOWN.
     */
    @Override
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        ParcelFileDescriptorRewinder store = (ParcelFileDescriptorRewinder) dataSource;
        ArrayPool byteArrayPool = (ArrayPool) context;
        List parsers = (List) controller;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser imageType = (ImageHeaderParser) parsers.get(i);
            RecyclableBufferedInputStream recyclableBufferedStream = null;
            try {
                RecyclableBufferedInputStream recyclableBufferedStream1 = new RecyclableBufferedInputStream(new FileInputStream(store.rewindAndGet().getFileDescriptor()), byteArrayPool);
                recyclableBufferedStream = recyclableBufferedStream1;
                ImageHeaderParser.ImageType imageType1 = imageType.getType(recyclableBufferedStream);
                if (imageType1 != ImageHeaderParser.ImageType.UNKNOWN) {
                    return imageType1;
                }
            } finally {
                if (recyclableBufferedStream != null) {
                    recyclableBufferedStream.release();
                }
                store.rewindAndGet();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchanged; the RuntimeException
        // return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
