package com.syraren.mcy.patriarch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric, its host here: mvn -B -q test-compile exec:exec@run-app
 * (the backend stand-in starts in-process unless -Dmcy.baseUrl names a running one).
 */
public class RunApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILURE: " + failure.getTestHeader() + "\n" + failure.getTrace());
        }
        // Robolectric keeps a non-daemon main thread alive: exit explicitly.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
