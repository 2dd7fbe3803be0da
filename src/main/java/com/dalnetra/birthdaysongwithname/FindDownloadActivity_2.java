/*
 * Takes a first name typed by the user and looks up that name's song page with a Volley POST. It
 * pulls the audio link out of the returned HTML with Jsoup and saves the audio to external
 * storage, then opens the creations list. A button click runs CreateVideo, whose response callback
 * starts DownloadFileFromURL. Both tasks share the progress dialog, which CreateVideo must create
 * first, and the fields SongName and finalfile. A failed lookup reaches the user through a message
 * to handle_link_download, and a Facebook interstitial is loaded in onCreate and shown on each
 * click if it is ready.
 */
package com.dalnetra.birthdaysongwithname;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class FindDownloadActivity_2 extends AppCompatActivity {
    public Button button;
    private Button btn_Back_ViewVideo;

    public EditText BirthDayName;
    private LinearLayout adView;
    private SweetAlertDialog pDialog;

    /*Facebook*/
    private NativeAd nativeAd;
    private InterstitialAd interstitialAdFB;
    private TextView text;
    private LinearLayout nativeAdContainer;
    /**
     * Set from the text box on each click, before validation, and used both in the lookup URL and
     * as the saved file's base name.
     */
    public String SongName = "";
    /**
     * Built at construction from the still-empty SongName; CreateVideo rebuilds it from the
     * current name before every request.
     */
    public String SongURL = "http://birthdaysongswithnames.com/person-names/"+SongName+"/";
    /**
     * Holds the song folder during a download, then the saved file after a successful one;
     * PlayerAdListener reads it to pass the audio path on.
     */
    public File finalfile;
    /**
     * Shared across lookups; null until the first request is queued.
     */
    private RequestQueue queue;

    /*Admob Interstitial*/
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_download_2);

        // Loaded first so an ad may be ready by the time the user taps the button; after each
        // dismissal the listener loads the next one.
        loadFBInterstitialAd();
        btn_Back_ViewVideo = this.findViewById(R.id.btn_Back_ViewVideo);
        btn_Back_ViewVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        BirthDayName = findViewById(R.id.editText);
        button = findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Shown before any checks, so the ad can appear even when the click then fails
                // validation or finds no network.
                showFBInterstitial();
                try {
                    if (isOnline()) {

                        // Captured before validation; CreateVideo later reads this field from its
                        // background thread.
                        SongName = BirthDayName.getText().toString();

                        if(checkValidation()){
                            new CreateVideo().execute();

                        }else{
                            Toast.makeText(getApplicationContext(),"Please Type First Name !",Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }catch(Exception e){
                    // Any exception from the checks or from starting the task is swallowed, and
                    // the click then has no visible effect.
                    e.toString();
                }
            }
        });
    }

    private boolean checkValidation() {

        // Delegates to RegexValiations.hasText on the name box; a false result leads to the "type
        // first name" toast.
        return RegexValiations.hasText(BirthDayName) ;
    }

    /**
     * Created as a field of the activity, so it is bound to the main thread, and messages sent
     * from the Volley error callback show their toast there.
     */
    private Handler handle_link_download = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 99, sent when a lookup fails, shows the toast; any other code does nothing.
            switch (msg.what) {
                case 99:

                    Toast.makeText(getApplicationContext(), "Sorry name not found Please enter right name!!", 100).show();
                    break;
                default:
                    break;
            }
        }
    };

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null and the result is false;
        // otherwise every listed state must hold.
        if (netInfo != null && netInfo.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 matches the player screen started by PlayerAdListener; when it returns
        // OK, this screen passes OK on to its own caller and closes.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }


    private void loadFBInterstitialAd() {
        // The unit id comes from resources; load errors are only logged, and the reload on
        // dismissal keeps a fresh ad ready for the next click.
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAdFB.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("abc", "onError: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAdFB.loadAd();
    }

    private void showFBInterstitial() {
        // Skips silently when no ad has finished loading, so the click flow never waits on ads.
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.show();
        }
    }


    /**
     * Downloads the scraped audio URL into the song folder as "<SongName>.mp3", then opens the
     * creations list, or shows a toast if the song could not be saved.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Reuses the dialog that CreateVideo created and dismissed in its response callback,
            // so this task must run after a CreateVideo.
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {

                // If the page had no matching player element, the URL is empty and this throws;
                // the catch below logs it and the null result tells onPostExecute it failed.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                connection.getContentLength();

                // Reads through an 8 KB buffer, and the loop below copies the bytes out in 1 KB
                // chunks.
                input = new BufferedInputStream(url.openStream(), 8192);
                // Output stream

                File sdcard = Environment.getExternalStorageDirectory();
                finalfile = new File(sdcard + "/BirthdayWishesSongsByName");
                // The return value is ignored: it is false when the folder already exists, and a
                // real failure surfaces when the output stream opens.
                finalfile.mkdir();
                // A repeated name overwrites the earlier file of the same name, because
                // FileOutputStream truncates it.
                File outFile = new File(finalfile, SongName + ".mp3");
                // Rejects names such as "../x" that would resolve outside the folder. The
                // separator suffix stops a sibling like "BirthdayWishesSongsByNameX" from passing
                // the prefix test. The finally below closes the input that is already open.
                if (!outFile.getCanonicalPath().startsWith(finalfile.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid song name: " + SongName);
                }
                output = new FileOutputStream(outFile);

                byte data[] = new byte[1024];

                long total = 0;

                // read returns -1 at end of stream, and each chunk is written with its actual
                // count, so a short final read writes only its own bytes.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    publishProgress(new String[1]);

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                // The saved file's path is the success signal that onPostExecute checks.
                return outFile.toString();

            } catch (Exception e) {
                // Every failure, including a bad URL or a rejected name, ends at the null return
                // below.
                Log.e("Error: ", e.getMessage());
            } finally {
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                    // the download's own result is already decided
                }
            }

            return null;
        }

        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(String songPath) {
            pDialog.dismiss();
            if (songPath == null) {
                Toast.makeText(getApplicationContext(), "Sorry the song could not be saved!!", Toast.LENGTH_SHORT).show();
                return;
            }


            // The saved file, kept for PlayerAdListener.
            finalfile = new File(songPath);

            // Opens the creations list with no extras.
            Intent intent = new Intent(FindDownloadActivity_2.this, MyCreationActivity.class);
            startActivity(intent);
        }
    }


    private class CreateVideo extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // NOTE: You can call UI Element here.
            pDialog = new SweetAlertDialog(FindDownloadActivity_2.this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
            pDialog.setTitleText("Downloading Song...");
            pDialog.setCancelable(false);
            // Not cancelable, so it stays up until the response or error callback dismisses it.
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Example: the name Asha gives song_site + "/person-names/Asha/".
            SongURL = Glob.song_site + "/person-names/"+SongName+"/";
            // Volley delivers onResponse and onErrorResponse on the main thread, which lets them
            // dismiss the dialog and start the download task.
            StringRequest postRequest = new StringRequest(Request.Method.POST, SongURL,
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String html) {

                            pDialog.dismiss();

                            // the song's audio link is the src of the player element
                            Document doc = Jsoup.parse(html);
                            Elements players = doc.select("audio#player2");
                            // attr on the selection gives the src of the first match, or an empty
                            // string when no player element exists.
                            String url = players.attr("src");
                            new DownloadFileFromURL().execute(url);
                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pDialog.dismiss();
                            handle_link_download.sendMessage(handle_link_download.obtainMessage(99));
                            NetworkResponse response = error.networkResponse;
                            // Only a server error that carries a response is decoded, using the
                            // charset from its headers, and parsed as JSON; other errors stop
                            // after the toast.
                            if (error instanceof ServerError && response != null) {

                                try {
                                    String res = new String(response.data,
                                            HttpHeaderParser.parseCharset(response.headers));
                                    // Now you can use any deserializer to make sense of data
                                    JSONObject obj = new JSONObject(res);
                                } catch (UnsupportedEncodingException e1) {
                                    // Couldn't properly decode data to string
                                    e1.printStackTrace();
                                } catch (JSONException e2) {
                                    // returned data is not JSONObject?
                                    e2.printStackTrace();
                                }

                            }
                        }
                    });



            // Get a RequestQueue, made on the first lookup and reused by later ones
            if (queue == null) {
                queue = Volley.newRequestQueue(getApplicationContext());
            }
            // Initial timeout of one minute per attempt, with Volley's default retries and
            // backoff; set before the request is queued.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(TimeUtils.MilliSeconds.ONE_MINUTE,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Adding returns at once, so doInBackground ends with the request still pending and
            // onPostExecute runs before any response arrives.
            queue.add(postRequest);


            return null;
        }

        /**
         * Its close handler opens the player screen with the saved file path under request code 11
         * and then closes this screen.
         */
        class PlayerAdListener extends AdListener {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {

                Intent intent = new Intent(FindDownloadActivity_2.this, Play_Screenview.class);
                // finalfile must by then point at the saved file, as set in
                // DownloadFileFromURL.onPostExecute.
                intent.putExtra("audiopath", finalfile.toString());
                intent.putExtra("isfrommain", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 11);
                finish();

            }
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

    }


}
