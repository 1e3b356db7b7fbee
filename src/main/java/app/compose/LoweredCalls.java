/*
 * Gives hand-written lowered Compose code one static entry point for each library or project
 * composable it needs. Most methods forward straight to the compiled library form. Those whose JVM
 * names were mangled go through method handles, resolved once when the class initializes and
 * called with invokeExact. Every call takes the caller's Composer and the $changed and $default
 * masks, or fixes them where the caller has nothing to choose. Failures inside a handle call come
 * back as unchecked exceptions through rethrow, so callers need no throws clauses.
 */
package app.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;
import app.catalog.FavoritesViewModel;
import app.catalog.ui.ProjectDialogs;
import app.catalog.ui2.ApartmentRowKt;
import ooo.eristavi.client.core.CatalogApartment;
import ooo.eristavi.client.core.CatalogProject;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Lowered code (Kotlin or Java calling Composer methods by hand) calls library composables here, as the
 * Compose compiler would: with the Composer, the $changed and $default ints. Kotlin source cannot name the
 * lowered form of a library composable, and neither Kotlin nor Java can name a JVM method whose name the
 * compiler mangled for an inline-class parameter (Text--4IGK_g): those are reached through a method handle.
 */
public final class LoweredCalls {
    /**
     * The class has no instances; every member is static.
     */
    private LoweredCalls() {
    }

    /**
     * Resolves a public method by its exact JVM name and signature. A virtual handle takes the
     * receiver as an extra first argument, which is why buttonColors passes
     * ButtonDefaults.INSTANCE and packed passes the Offset itself. publicLookup sees only the
     * public members of public classes.
     */
    private static MethodHandle find(Class<?> owner, String name, boolean isStatic, Class<?> returnType, Class<?>... params) {
        try {
            MethodType type = MethodType.methodType(returnType, params);
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            return isStatic ? lookup.findStatic(owner, name, type) : lookup.findVirtual(owner, name, type);
        } catch (ReflectiveOperationException e) {
            // This is thrown while the static fields below are being set up. It surfaces as
            // ExceptionInInitializerError on the first use of the class, and every later use fails
            // with NoClassDefFoundError. One renamed library method therefore disables all of
            // these helpers, not only its own.
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    /**
     * The parameter list must match the compiled method exactly, primitives included: Color,
     * TextUnit and similar inline classes travel as long, TextOverflow as int and Dp as float.
     * With 17 value parameters the compiler passes two $changed ints, because each int covers ten
     * parameters at three bits apiece; one $default int follows.
     */
    private static final MethodHandle TEXT = find(TextKt.class, "Text--4IGK_g", true, void.class,
            String.class, Modifier.class, long.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class, long.class,
            TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class, int.class, int.class, Function1.class,
            TextStyle.class, Composer.class, int.class, int.class, int.class);
    /**
     * This handle is virtual, so its first argument is the ButtonDefaults object; the four colours
     * follow as packed longs.
     */
    private static final MethodHandle BUTTON_COLORS = find(ButtonDefaults.class, "buttonColors-ro_MJ88", false, ButtonColors.class,
            long.class, long.class, long.class, long.class, Composer.class, int.class, int.class);
    private static final MethodHandle ICON = find(IconKt.class, "Icon-ww6aTOc", true, void.class,
            Painter.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class);
    /**
     * A Dp travels as its raw float, so 24.dp is passed as 24f.
     */
    private static final MethodHandle SIZE = find(SizeKt.class, "size-3ABfNKs", true, Modifier.class, Modifier.class, float.class);
    /**
     * Updater is an inline class over Composer, so its static set-impl takes the Composer itself
     * as its first argument.
     */
    private static final MethodHandle UPDATER_SET = find(Updater.class, "set-impl", true, void.class,
            Composer.class, Object.class, Function2.class);

    /**
     * Same shape as TEXT, plus the inlineContent Map; 18 value parameters still fit in two
     * $changed ints.
     */
    private static final MethodHandle TEXT_ANNOTATED = find(TextKt.class, "Text-IbK3jfQ", true, void.class,
            AnnotatedString.class, Modifier.class, long.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class, long.class,
            TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class, int.class, int.class, Map.class, Function1.class,
            TextStyle.class, Composer.class, int.class, int.class, int.class);
    /**
     * Thirteen value parameters need two $changed ints. The Dp values sheetMaxWidth and
     * tonalElevation travel as floats and the colours as longs.
     */
    private static final MethodHandle MODAL_BOTTOM_SHEET = find(ModalBottomSheet_androidKt.class, "ModalBottomSheet-dYc4hso", true,
            void.class, Function0.class, Modifier.class, SheetState.class, float.class, Shape.class, long.class, long.class, float.class,
            long.class, Function2.class, WindowInsets.class, ModalBottomSheetProperties.class, Function3.class, Composer.class, int.class,
            int.class, int.class);
    private static final MethodHandle HEIGHT = find(SizeKt.class, "height-3ABfNKs", true, Modifier.class, Modifier.class, float.class);
    /**
     * An instance method of the boxed Offset that returns its packed long.
     */
    private static final MethodHandle OFFSET_UNBOX = find(Offset.class, "unbox-impl", false, long.class);

    /**
     * Returns instead of throwing so that callers can write throw rethrow(t) and the compiler sees
     * the path end. RuntimeExceptions pass through unchanged and Errors are thrown from here as
     * they are. Checked exceptions, which invokeExact is declared to throw, are wrapped in
     * IllegalStateException.
     */
    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) return (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new IllegalStateException(t);
    }

    /** material3 Text(String, ...) with minLines. Colours and sizes come packed as the compiler passes them. */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, Composer composer, int changed,
            int changed1, int defaults) {
        try {
            // invokeExact requires the static types at this call site to equal the handle's type.
            // Any mismatch, such as an Integer where an int is expected or a Function where
            // Function1 is expected, throws WrongMethodTypeException at run time.
            TEXT.invokeExact(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** material3 Button; content is a composable RowScope lambda. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        // Button has no mangled name, so it is called directly. content arrives as Object and is
        // cast to the three-argument lambda of RowScope, Composer and Int; a lambda of another
        // shape throws ClassCastException here.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                (Function3) content, composer, changed, defaults);
    }

    /** ButtonDefaults.buttonColors(containerColor, contentColor); the disabled colours keep their defaults. */
    public static ButtonColors buttonColors(long containerColor, long contentColor, Composer composer, int defaults) {
        try {
            // The $default value 12 sets bits 2 and 3, which mark disabledContainerColor and
            // disabledContentColor as omitted. The two 0L arguments are therefore ignored and the
            // library defaults apply. Bits 0 and 1 come from the caller's defaults, and $changed 0
            // leaves every argument to be compared.
            return (ButtonColors) BUTTON_COLORS.invokeExact(ButtonDefaults.INSTANCE, containerColor, contentColor, 0L, 0L, composer, 0,
                    defaults | 12);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** material3 Icon(painter, contentDescription, modifier, tint). */
    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed,
            int defaults) {
        try {
            // Arguments are forwarded as given; tint is a packed Color long.
            ICON.invokeExact(painter, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Modifier.size(size.dp). */
    public static Modifier size(Modifier modifier, float size) {
        try {
            // The cast to Modifier is part of the exact type that invokeExact checks. Without it
            // the call site's return type would be Object and the call would fail.
            return (Modifier) SIZE.invokeExact(modifier, size);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Box with no content, only its modifier.
     */
    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /**
     * The measure policy a lowered Box hands to Layout for the given alignment. It is not
     * composable, so it takes no Composer.
     */
    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * Unlike boxPolicy this is composable, so it needs the Composer and the caller's $changed for
     * the arrangement and the alignment.
     */
    public static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * The shared RowScope object, used as the receiver for RowScope modifiers such as weight in
     * lowered Row content.
     */
    public static RowScope rowScope() {
        return RowScopeInstance.INSTANCE;
    }

    /** RowScope.weight(modifier, 1f, fill = true). */
    public static Modifier weight(RowScope scope, Modifier modifier) {
        // With fill set to true the child takes its whole share. Two children both weighted this
        // way split equally the space left after their unweighted siblings.
        return scope.weight(modifier, 1f, true);
    }

    /** Spacer(modifier) with a static modifier. */
    public static void spacer(Composer composer, Modifier modifier) {
        // The fixed $changed of 6 tells Spacer that its modifier is static. That is only right for
        // a modifier that stays the same across recompositions.
        SpacerKt.Spacer(modifier, composer, 6);
    }

    public static void lazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        // content is the LazyListScope builder. The other arguments apply as given unless the
        // caller's defaults bits mark them as omitted.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
                userScrollEnabled, content, composer, changed, defaults);
    }

    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale,
            float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        // Arguments are forwarded as given; alpha runs from 0 to 1, and a null colorFilter leaves
        // the painter's colours untouched.
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        // id must name a drawable resource; an id the resources do not contain throws from the
        // lookup.
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        // The $default value 1 marks initial as omitted, so the 0 passed here is ignored in favour
        // of the library default.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static State collectAsState(StateFlow flow, Composer composer) {
        // The flow's current value becomes the first state value, and readers of the returned
        // State recompose whenever the flow emits.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    public static State rememberUpdatedState(Object value, Composer composer) {
        // Returns the same State on every recomposition, with its value set to the latest
        // argument. A long-running effect can therefore read the newest value without restarting.
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    public static void launchedEffect(Composer composer, Function2 block, Object key) {
        // The parameters are reordered into the library's order. block runs in a coroutine that is
        // cancelled and restarted whenever key changes between compositions, and cancelled when
        // the call leaves composition.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void disposableEffect(Object key1, Object key2, Function1 effect, Composer composer) {
        // effect runs again, after the previous result is disposed, whenever key1 or key2 changes.
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    public static void sideEffect(Function0 effect, Composer composer) {
        // effect runs after every composition that completes successfully.
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** rememberCoroutineScope's scope, made as the inlined call makes it. */
    public static CoroutineScope createScope(Composer composer) {
        // Each call builds a new scope. A caller that needs the same scope across recompositions
        // must remember the result itself.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** The modifier of a layout node as Layout materializes it (composed modifiers resolved, locals injected). */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        // Takes the Composer of the layout being emitted, because composed modifiers read
        // composition locals from it.
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Updater.set(value, setter) on the node being emitted. */
    public static void applySetter(Composer composer, Function2 setter, Object value) {
        try {
            // The arguments follow the handle's order: composer first, then value, then setter.
            // This differs from the order of this method's own parameters.
            UPDATER_SET.invokeExact(composer, value, setter);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** The inlined Updater.set(compositeKeyHash, SetCompositeKeyHash) body, run once the caller found the hash changed. */
    public static void setKeyHash(int hash, Composer composer, int value, Function2 setter) {
        // The new hash is recorded first, so the caller's next comparison sees it as unchanged.
        // setter is then queued to run with value against the node being built.
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    /** material3 Text(AnnotatedString, ...) with minLines and inlineContent. */
    public static void textAnnotated(AnnotatedString text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Function1 onTextLayout,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        try {
            // The same exact-type rule as in text applies: inlineContent must be passed as Map and
            // onTextLayout as Function1.
            TEXT_ANNOTATED.invokeExact(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer, changed,
                    changed1, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** material3 ModalBottomSheet; content is a composable ColumnScope lambda. */
    public static void modalBottomSheet(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float sheetMaxWidth,
            Shape shape, long containerColor, long contentColor, float tonalElevation, long scrimColor, Function2 dragHandle,
            WindowInsets windowInsets, ModalBottomSheetProperties properties, Object content, Composer composer, int changed,
            int changed1, int defaults) {
        try {
            // content is cast to Function3 because the handle's type demands exactly that. A
            // lambda of another shape fails with ClassCastException before the sheet is called.
            MODAL_BOTTOM_SHEET.invokeExact(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor,
                    tonalElevation, scrimColor, dragHandle, windowInsets, properties, (Function3) content, composer, changed, changed1,
                    defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** ui Dialog(onDismissRequest, properties, content). */
    public static void dialog(Function0 onDismissRequest, DialogProperties properties, Object content, Composer composer, int changed) {
        // $default 0 means properties is always used as given, never replaced by its default.
        // content must be a lambda of Composer and Int.
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, (Function2) content, composer, changed, 0);
    }

    /** rememberSaveable(inputs, saver, init) with the key left to the composition. */
    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed, int defaults) {
        // The $default bit 4 marks key, the third parameter, as omitted. The null is ignored and
        // the key comes from the composition's position. The value is restored through saver after
        // recreation, and init runs again whenever any of inputs changes.
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ? extends Object>) saver, null, (Function0<Object>) init, composer,
                changed, defaults | 4);
    }

    public static SaveableStateHolder rememberSaveableStateHolder(Composer composer) {
        // The holder is remembered with the composition, so the states it keeps per key outlive
        // recompositions.
        return SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
    }

    public static void saveableStateProvider(SaveableStateHolder holder, Object key, Object content, Composer composer, int changed) {
        // State saved under key is restored when content with the same key enters composition
        // again. content must be a lambda of Composer and Int.
        holder.SaveableStateProvider(key, (Function2) content, composer, changed);
    }

    public static void compositionLocalProvider(ProvidedValue value, Object content, Composer composer, int changed) {
        // Provides one value to content; the array overload below provides several at once.
        CompositionLocalKt.CompositionLocalProvider(value, (Function2) content, composer, changed);
    }

    public static void compositionLocalProvider(ProvidedValue[] values, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, (Function2) content, composer, changed);
    }

    /** LocalViewModelStoreOwner.current. */
    public static ViewModelStoreOwner viewModelStoreOwner(Composer composer) {
        // The result can be null, because the library declares this local's value nullable.
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }

    /** Modifier.height(height.dp). */
    public static Modifier height(Modifier modifier, float height) {
        try {
            // As in size: the Dp travels as a float, and the Modifier cast completes the exact
            // type.
            return (Modifier) HEIGHT.invokeExact(modifier, height);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Offset.x and Offset.y of a boxed Offset (x in the high word of the packed value, y in the low). */
    public static float offsetX(Offset offset) {
        // The arithmetic shift brings x's bits down, and the int cast drops whatever sign
        // extension filled above them. Example: Offset(1f, 2f) packs to 0x3F80000040000000,
        // shifting by 32 leaves 0x3F800000, and that is 1f.
        return Float.intBitsToFloat((int) (packed(offset) >> 32));
    }

    public static float offsetY(Offset offset) {
        // The int cast keeps the low 32 bits, which are y's float bits; for Offset(1f, 2f) that
        // gives 0x40000000, or 2f.
        return Float.intBitsToFloat((int) packed(offset));
    }

    private static long packed(Offset offset) {
        try {
            // The (long) cast gives invokeExact its exact primitive return type.
            return (long) OFFSET_UNBOX.invokeExact(offset);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** The project's titled screen (ProjectDialogs.titledScreen): title bar with a back arrow when enabled, then content. */
    public static void titledScreen(String title, NavHostController navController, boolean enabled, Object content, Composer composer,
            int changed, int defaults) {
        // content is cast to a lambda of Composer and Int; a lambda of another shape throws
        // ClassCastException here.
        ProjectDialogs.titledScreen(title, navController, enabled, (Function2) content, composer, changed, defaults);
    }

    /** The project's flat row (ApartmentRow). */
    public static void apartmentRow(CatalogProject project, CatalogApartment apartment, FavoritesViewModel favorites, Function0 onClick,
            Composer composer, int changed) {
        // Every argument, $changed included, is forwarded unchanged.
        ApartmentRowKt.ApartmentRow(project, apartment, favorites, onClick, composer, changed);
    }
}
