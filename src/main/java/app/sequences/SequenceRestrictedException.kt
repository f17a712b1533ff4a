package app.sequences

import app.assetpack.AssetPackUtils

/**
 * Declares no members of its own; everything comes from AssetPackUtils.
 */
internal open class SequenceRestrictedException : AssetPackUtils()
