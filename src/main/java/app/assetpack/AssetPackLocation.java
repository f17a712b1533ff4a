package app.assetpack;

import androidx.annotation.Nullable;

public final class AssetPackLocation extends AssetPackLocationInfo {
	public final int packStorageMethod;
	public final String path;
	public final String assetsPath;

	public AssetPackLocation(int packStorageMethod,@Nullable String path,@Nullable String assetsPath) {
		this.packStorageMethod = packStorageMethod;
		this.path = path;
		this.assetsPath = assetsPath;
	}

	@Override
	public final int getPackStorageMethod() {
		return this.packStorageMethod;
	}

	@Override
	@Nullable
	public final String getPath() {
	   return this.path;
  }

    @Override
    @Nullable
	public final String getAssetsPath() {
	   return this.assetsPath;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		// Accepts any AssetPackLocationInfo and compares through its getters. Two null paths or
		// two null assets paths count as equal.
		if (other instanceof AssetPackLocationInfo) {
			AssetPackLocationInfo location = (AssetPackLocationInfo) other;
			return this.packStorageMethod == location.getPackStorageMethod() && (this.path == null ? location.getPath() == null : this.path.equals(location.getPath())) && (this.assetsPath == null ? location.getAssetsPath() == null : this.assetsPath.equals(location.getAssetsPath()));
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Mixes the same three fields that equals compares. A null string contributes 0, and int
		// overflow wraps.
		int hash = this.packStorageMethod;
		hash = (hash ^ 1000003) * 1000003;
		hash ^= this.path == null ? 0 : this.path.hashCode();
		hash *= 1000003;
		return hash ^ (this.assetsPath == null ? 0 : this.assetsPath.hashCode());
	}

	@Override
	public final String toString() {
	  int storageMethod = this.packStorageMethod;
	  String str = this.path;
	  String assetsPath = this.assetsPath;
		// The hint 68 is 57 characters of fixed text plus 11 for the longest int. String.valueOf
		// gives "null" (4 chars) for a null field, matching what append writes.
		return new StringBuilder(68 + String.valueOf(str).length() + String.valueOf(assetsPath).length()).append("AssetPackLocation{packStorageMethod=").append(storageMethod).append(", path=").append(str).append(", assetsPath=").append(assetsPath).append("}").toString();
	}
}
