// Stand-in for the device: the host's part of starting the app. It starts the stub server (every host the app names),
// launches MainActivity under Robolectric with native graphics, optionally with a deep-link URI (-Deristavi.uri) and a
// tap on a text on screen as a person would (-Deristavi.tap), and saves what the screen shows as a PNG (-Deristavi.png).
package stubs.launcher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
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
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import ooo.eristavi.client.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w400dp-h800dp-mdpi")
public class Launcher {

    @Test
    public void launch() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            Hosts.setServer(server.baseUrl());
            String uri = System.getProperty("eristavi.uri", "");
            Intent intent = uri.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
            View root = controller.get().getWindow().getDecorView();
            run(3000);
            String tap = System.getProperty("eristavi.tap", "");
            if (!tap.isEmpty()) {
                tap(root, tap);
                run(3000);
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
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
    }

    /** Taps the first node on screen whose text holds [text] and can be clicked, as a finger would. */
    private static void tap(View root, String text) {
        for (SemanticsNode node : nodes(root)) {
            List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (texts == null || click == null || click.getAction() == null) continue;
            for (AnnotatedString t : texts) {
                if (t.getText().contains(text)) {
                    click.getAction().invoke();
                    return;
                }
            }
        }
        throw new AssertionError("Nothing to tap with \"" + text + "\" on screen");
    }

    private static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> found = new ArrayList<>();
        if (view instanceof ViewRootForTest) {
            found.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((ViewRootForTest) view).getSemanticsOwner(), true, true));
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(nodes(group.getChildAt(i)));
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
