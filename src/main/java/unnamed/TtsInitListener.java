/*
 * TextToSpeech init listener that holds its plugin but ignores the status passed to onInit, so
 * initialization success or failure triggers nothing.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import com.fenmezo.jsplugin.GroupMgmtPlugin;

public final class TtsInitListener implements TextToSpeech.OnInitListener{
	public TtsInitListener(GroupMgmtPlugin plugin) {
        this.plugin=plugin;
    }
	final GroupMgmtPlugin plugin;

	@Override public final void onInit(int status) {
	}

}
