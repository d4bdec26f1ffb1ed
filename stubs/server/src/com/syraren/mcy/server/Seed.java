/*
 * Stand-in for the app's backend (com.syraren.mcy.server): Seed.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Backend stand-in: reads the catalogue seed (stubs/server/seed.json) at start. The system property
 * mcy.seed names another file; otherwise it is looked up from the working directory, then from the
 * build output the classes were loaded from.
 */
final class Seed {
    private static final String PATH = "stubs/server/seed.json";

    private Seed() {
    }

    static JSONObject load() throws IOException {
        File file = find();
        return JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** A file kept beside the seed, e.g. the audio clip the stand-in serves. */
    static byte[] bytes(String name) throws IOException {
        return Files.readAllBytes(new File(find().getParentFile(), name).toPath());
    }

    private static File find() throws IOException {
        String named = System.getProperty("mcy.seed");
        if (named != null) {
            return new File(named);
        }
        File here = new File(PATH);
        if (here.isFile()) {
            return here;
        }
        try {
            File dir = new File(Seed.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                File candidate = new File(dir, PATH);
                if (candidate.isFile()) {
                    return candidate;
                }
            }
        } catch (Exception ignored) {
            // fall through to the error below
        }
        throw new IOException("seed data not found: " + PATH + " (set -Dmcy.seed=<file>)");
    }
}
