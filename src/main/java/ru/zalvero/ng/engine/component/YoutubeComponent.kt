/*
 * Plays a video in a web-view-based YouTube player. createView inflates the layout and wraps its
 * youtubeView in the player. It then picks the first entity, or, when that entity has no
 * "videoUrl" but contains the "video" type, its first other entity of that type. It loads the URL
 * only if the chosen entity has one.
 */
package ru.zalvero.ng.engine.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.databinding.ComponentVideoBinding
import com.devicement.youtubewebplayer.player.YoutubePlayer
import ru.zalvero.database.`object`.ComponentObject
import ru.zalvero.database.`object`.EntityObject

class YoutubeComponent(componentObject: ComponentObject<*>, pr: BaseComponent?) : DCCollectionComponent(componentObject, pr) {
    private lateinit var binding: ComponentVideoBinding

    private lateinit var player: YoutubePlayer

    public override fun createView(ctx: Context, parent: ViewGroup?): View {
        binding = ComponentVideoBinding.inflate(LayoutInflater.from(ctx), parent, false)
        val youtubeView = binding.youtubeView
        player = com.devicement.youtubewebplayer.player.WebViewYoutubePlayer(youtubeView)
        // An empty EntityObject stands in when there are no entities or no matching video entity,
        // so the hasParam checks just fail.
        var eo = entities.getOrElse(0, { EntityObject() })
        if(!eo.hasParam("videoUrl") && eo.containsType("video")) eo = eo.getOtherEntitiesOfType("video").getOrElse(0, { EntityObject() })
        if(eo.hasParam("videoUrl")) playVideo(eo)
        return binding.root
    }

    private fun playVideo(eo: EntityObject) {
        val url = eo.getString("videoUrl")
        player.loadVideo(url)
    }
}
