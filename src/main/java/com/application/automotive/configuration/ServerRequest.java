package com.application.automotive.configuration;

import android.content.Context;
import android.os.AsyncTask;

import com.application.automotive.activity.R;
import com.application.automotive.helper.OnTaskCompleted;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * One call to the shop's server at the server_url resource, off the UI thread. A form (name,
 * value pairs) makes it a POST, none a GET. The activity handed in is both the Context and the
 * OnTaskCompleted: by default it gets the server's answer, or "error" when the call failed,
 * with this call's type.
 */
public abstract class ServerRequest extends AsyncTask<Void, Void, String> {
    protected final Context context;
    protected final String type;
    private final String path;
    private final String[] form;

    protected ServerRequest(Context context, String path, String type, String... form) {
        this.context = context;
        this.path = path;
        this.type = type;
        this.form = form;
    }

    /**
     * Returns the answer's body, or null when the server can't be reached or answers an error.
     */
    @Override
    protected String doInBackground(Void... none) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.server_url) + path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (form.length > 0) {
                StringBuilder body = new StringBuilder();
                for (int i = 0; i < form.length; i += 2) {
                    body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                            .append(URLEncoder.encode(form[i + 1] == null ? "" : form[i + 1], "UTF-8"));
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            return answer.toString("UTF-8").trim();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String answer) {
        ((OnTaskCompleted) context).OnTaskCompleted(answer == null ? "error" : answer, type);
    }
}
