package scijava;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

/**
 * Test helpers: runs a program in a child JVM, reads files and finds Swing components.
 */
public class TestRuns {

    /** Runs mainClass in a child JVM on this test run's classpath, in dir; returns its exit code. */
    public static int java(File dir, String mainClass, String... args) throws Exception {
        // The child uses the same java binary and classpath, so it sees the main and the test
        // classes.
        List<String> cmd = new ArrayList<String>(Arrays.asList(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), mainClass));
        cmd.addAll(Arrays.asList(args));
        File log = File.createTempFile("child", ".log");
        // Output and errors both go to a log file, so the child never blocks on a full pipe.
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(log).start();
        // After 180 s the child is killed and the test fails with the log path.
        if (!p.waitFor(180, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            throw new AssertionError(mainClass + " did not finish; see " + log);
        }
        return p.exitValue();
    }

    public static String read(File file) throws Exception {
        // Decoded with the platform default charset.
        return new String(Files.readAllBytes(file.toPath()));
    }

    /** Sets every text field below root that reads from to the text to. */
    public static void retype(Container root, String from, String to) {
        // Every field whose text matches exactly is changed, not just the first one.
        for (JTextField field : find(root, JTextField.class))
            if (field.getText().equals(from)) field.setText(to);
    }

    /** Clicks every button or checkbox below root labelled text. */
    public static void press(Container root, String text) {
        for (AbstractButton button : find(root, AbstractButton.class))
            if (button.getText().equals(text)) button.doClick();
    }

    /** The components of the given type below root, in tree order. */
    public static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            // A container that matches is added itself and then searched further, in depth-first
            // order.
            if (c instanceof Container) found.addAll(find((Container) c, type));
        }
        return found;
    }
}
