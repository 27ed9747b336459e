package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.SplashScreenActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.PortalTest;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the phone that starts the app: launches the manifest's LAUNCHER activity through
 * the Application, lets the splash run out, follows the screens the app opens against the portal
 * replacement, and for each prints its visible texts and saves a picture under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart extends PortalTest {

    @Test
    public void start() throws IOException {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        show(splash);
        // Unlike a phone, where the splash's delay passes in real time, this advances the main
        // looper's clock by 3 seconds at once and runs every task posted for that span.
        shadowOf(splash.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Activity language = follow(splash);
        show(language);
        language.findViewById(R.id.urdu_lang).performClick();
        Activity services = follow(language);
        RecyclerView list = (RecyclerView) services.findViewById(R.id.service_recycler_view);
        waitFor("the services", () -> list.getAdapter() != null && list.getChildCount() > 0);
        show(services);
    }

    private static void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        shadowOf(activity.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
