package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Stand-in for the FFmpeg library's command entry (compiled with the main code from stubs/main):
 * execute(args) runs the system's ffmpeg with those arguments, waits, and returns its exit code
 * (0 = success). Its output goes to the log, as the library's does.
 */
public class FFmpeg {

    public static int execute(String[] args) {
        String[] command = new String[args.length + 1];
        command[0] = "ffmpeg";
        System.arraycopy(args, 0, command, 1, args.length);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectInput(new File("/dev/null")).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                Log.d("mobile-ffmpeg", line);
            }
            return process.waitFor();
        } catch (Exception e) {
            Log.e("mobile-ffmpeg", "ffmpeg did not run", e);
            return 255;
        }
    }
}
