package app.ui2;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads a wallpaper page in the background: the image addresses of the page's data (a JSON array),
 * or the saved wallpapers given in cachedItems when the page has none. The result replaces
 * cachedItems and becomes the fragment's cursor.
 */
public final class WallpaperLoadBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef<ArrayList<?>> cachedItems;
    public final WallpaperPageFragment owner;

    public WallpaperLoadBlock(Ref.ObjectRef<ArrayList<?>> cachedItems, WallpaperPageFragment owner, Continuation completion) {
        super(2, completion);
        this.cachedItems = cachedItems;
        this.owner = owner;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new WallpaperLoadBlock(cachedItems, owner, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((WallpaperLoadBlock) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ArrayList<Object> loaded = new ArrayList<>();
        String data = owner.wallpaperData.data;
        if (data != null && !data.isEmpty()) {
            try {
                for (JsonElement e : JsonParser.parseString(data).getAsJsonArray()) {
                    loaded.add(e.getAsString());
                }
            } catch (RuntimeException e) {
                loaded.clear();
            }
        }
        if (loaded.isEmpty() && cachedItems.element != null) {
            loaded.addAll(cachedItems.element);
        }
        cachedItems.element = loaded;
        owner.cursor = loaded;
        return Unit.INSTANCE;
    }
}
