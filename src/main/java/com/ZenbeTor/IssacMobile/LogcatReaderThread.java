/*
 * Runs two external commands, then reads the second one's output line by line. Each line is
 * broadcast through LogcatBroadcaster until the stream ends or the shared running flag is cleared.
 * The end of the stream then leads to either a restart or a stop message.
 */
package com.ZenbeTor.IssacMobile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import unnamed.StringDecoder;

class LogcatReaderThread extends Thread {
    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        LogcatBroadcaster.running = true;
        try {
            // This first process's output is never read; only the second command's stream is
            // consumed.
            Runtime.getRuntime().exec(StringDecoder.decode(""));
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(""));
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line = reader.readLine();
                while (line != null) {
                    LogcatBroadcaster.sendLogBroadcast(line);
                    // The flag is checked after each broadcast, so clearing it stops reading after
                    // the current line.
                    if (!LogcatBroadcaster.running) {
                        break;
                    }
                    line = reader.readLine();
                }
                // If the stream ends while the flag is still set, a notice is sent, the flag is
                // reset, and startLogcat spawns a fresh reader thread. A cleared flag means the
                // reader was stopped, and a different message reports that instead.
                if (LogcatBroadcaster.running) {
                    LogcatBroadcaster.sendLogBroadcast(StringDecoder.decode(""));
                    LogcatBroadcaster.running = false;
                    LogcatBroadcaster.startLogcat();
                } else {
                    LogcatBroadcaster.sendLogBroadcast(StringDecoder.decode(""));
                }
            }
        } catch (IOException e) {
            // A failure to start either command or to read its output is broadcast as the
            // exception's message.
            LogcatBroadcaster.sendLogBroadcast(e.getMessage());
        }
    }
}
