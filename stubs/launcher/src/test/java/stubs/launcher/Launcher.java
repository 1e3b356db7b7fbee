// Stand-in for the device: the host's part of starting the app. It starts the stub server (every host the app names),
// launches MainActivity under Robolectric with native graphics, optionally with a deep-link URI (-Deristavi.uri) and a
// tap on a text on screen as a person would (-Deristavi.tap), plays the camera and ARCore for the AR screen when asked
// (-Deristavi.ar=site or table, with the ARCore device of stubs/arcore), and saves what the screen shows as a PNG
// (-Deristavi.png).
package stubs.launcher;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import app.catalog.Hosts;
import com.google.ar.core.AugmentedImage;
import com.google.ar.core.Pose;
import com.google.ar.core.ShadowAugmentedImageDatabase;
import com.google.ar.core.TestAugmentedImage;
import com.google.ar.core.TestConfig;
import com.google.ar.core.TestFrame;
import com.google.ar.core.TestHitResult;
import com.google.ar.core.TestPlane;
import com.google.ar.core.TestSession;
import io.github.sceneview.ar.ARSceneView;
import io.github.sceneview.ar.node.AnchorNode;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import ooo.eristavi.client.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w400dp-h800dp-mdpi", instrumentedPackages = "com.google.ar.core",
        shadows = ShadowAugmentedImageDatabase.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            Hosts.setServer(server.baseUrl());
            String uri = System.getProperty("eristavi.uri", "");
            String ar = System.getProperty("eristavi.ar", "");
            if (!ar.isEmpty()) {
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            }
            Intent intent = uri.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
            View root = controller.get().getWindow().getDecorView();
            run(3000);
            String tap = System.getProperty("eristavi.tap", "");
            if (!tap.isEmpty()) {
                tap(root, tap);
                run(3000);
            }
            if (!ar.isEmpty()) {
                playAr(root, ar);
            }
            String png = System.getProperty("eristavi.png", "target/screen.png");
            save(root, new File(png));
            System.out.println("Screen saved to " + new File(png).getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Lets the app run for a while: main-looper frames with the network threads working between them. */
    private static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // The app's clock moves 16 ms per pass while the thread sleeps 10 ms, so app time and
            // wall time drift apart; the loop ends by wall time, not by app time.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
    }

    /**
     * Plays the phone's camera and ARCore for the AR screen on [root]: hands the AR view a session, then frames. For
     * "site" the frames track the first image of the app's marker database (the project's first enabled marker);
     * for "table" it switches to the table mode, the frames' hit test finds a table 1.5 m ahead and a finger touches
     * the middle of the scene.
     */
    private static void playAr(View root, String mode) throws InterruptedException {
        ARSceneView scene = (ARSceneView) views(root).stream().filter(view -> view instanceof ARSceneView).findFirst()
                .orElseThrow(() -> new AssertionError("No AR view on screen"));
        TestSession session = new TestSession(true);
        TestConfig config = new TestConfig();
        scene.provideSession(session, config);
        if (mode.equals("site")) {
            String[] marker = new String[1];
            frames(scene, 4000, () -> {
                List<Pair<String, Float>> images = ShadowAugmentedImageDatabase.Companion.getAdded().get(config.getAugmentedImageDatabase());
                if (images == null || images.isEmpty()) return new TestFrame(List.of(), List.of());
                marker[0] = images.get(0).getFirst();
                // The marker stands 3 m in front of the camera, which looks down -Z, and it is
                // fully tracked in every frame once the database holds an image; if the database
                // stays empty for all 4 s, nothing is tracked and the report names marker null.
                return new TestFrame(List.of(new TestAugmentedImage(session, marker[0], Pose.makeTranslation(0f, 0f, -3f),
                        AugmentedImage.TrackingMethod.FULL_TRACKING)), List.of());
            });
            System.out.println("AR on site: marker " + marker[0] + " tracked; " + placement(scene));
        } else if (mode.equals("table")) {
            tap(root, "На столе");
            run(1000);
            // The table point is also 0.5 m below the camera, and every frame hands over this same
            // frame object unchanged.
            TestFrame table = new TestFrame(List.of(), List.of(new TestHitResult(new TestPlane(), Pose.makeTranslation(0f, -0.5f, -1.5f))));
            frames(scene, 500, () -> table);
            int[] at = new int[2];
            scene.getLocationInWindow(at);
            float x = at[0] + scene.getWidth() / 2f, y = at[1] + scene.getHeight() / 2f;
            long time = SystemClock.uptimeMillis();
            // A real touch through the view's touch handling, with down and up at one point and no
            // move events between them, unlike tap, which skips the views.
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
            frames(scene, 1500, () -> table);
            System.out.println("AR on the table: " + placement(scene));
        } else {
            throw new IllegalArgumentException("eristavi.ar is site or table, not " + mode);
        }
    }

    /** Runs the app for [millis] as [run] does, the camera handing the AR view a frame each time. */
    private static void frames(ARSceneView scene, long millis, java.util.function.Supplier<TestFrame> frame) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            scene.provideFrame(frame.get(), null);
            run(16);
        }
    }

    /** Where the house stands: at an anchor (pinned to the marker or on the table) or nowhere yet. */
    private static String placement(ARSceneView scene) {
        for (io.github.sceneview.node.Node node : scene.getChildNodes()) {
            if (node instanceof AnchorNode && !node.getChildNodes().isEmpty()) {
                return "the house stands at its anchor " + ((AnchorNode) node).getWorldPosition();
            }
        }
        return "the house is not placed";
    }

    /** Taps the first node on screen whose text holds [text] and can be clicked, as a finger would. */
    private static void tap(View root, String text) {
        for (SemanticsNode node : nodes(root)) {
            List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (texts == null || click == null || click.getAction() == null) continue;
            for (AnnotatedString t : texts) {
                if (t.getText().contains(text)) {
                    // The click action is called directly, as Compose tests do, so no touch passes
                    // through the views and a control lying under another one still fires.
                    click.getAction().invoke();
                    return;
                }
            }
        }
        throw new AssertionError("Nothing to tap with \"" + text + "\" on screen");
    }

    private static List<SemanticsNode> nodes(View root) {
        List<SemanticsNode> found = new ArrayList<>();
        for (View view : views(root)) {
            if (view instanceof ViewRootForTest) {
                found.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((ViewRootForTest) view).getSemanticsOwner(), true, true));
            }
        }
        return found;
    }

    /** [view] and every view under it. */
    private static List<View> views(View view) {
        List<View> found = new ArrayList<>();
        found.add(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(views(group.getChildAt(i)));
        }
        return found;
    }

    /** Draws the window's root view into a bitmap and writes it as a PNG. */
    private static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
