/*
 * Binds the Schedule accessors to the eleven nullable columns of a stored object named Pengaturan,
 * seven of them string columns and four boolean. A static block builds the schema,
 * PengaturanColumnInfo resolves each column name to an index, and injectObjectContext copies the
 * realm, row, column indices and construction flags from BaseRealm.contextHolder into a
 * ProxyState. Every getter and setter then works on proxyState.row at its column's index, so
 * proxyState must be set before the constructor body or any accessor runs.
 */
package app.model2;

import app.model.Schedule;
import app.model2.internal.ColumnInfo;
import app.model2.internal.RealmObjectProxy;
import app.model2.internal.Row;
import app.ui.util.UiHelper;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/**
 * columnInfo holds the indices every accessor reads, and proxyState holds the realm, row and
 * construction flags; both stay null until injectObjectContext fills them, while schemaInfo is
 * shared by all instances.
 */
public class PengaturanProxy extends Schedule implements RealmObjectProxy
{public static final OsObjectSchemaInfo schemaInfo;public PengaturanColumnInfo columnInfo;public ProxyState<Schedule>proxyState;
/**
 * The builder declares 11 persisted and 0 computed properties, matching the eleven
 * addPersistedProperty calls; keep that count, super(11) and the addColumn calls in
 * PengaturanColumnInfo in step. The last false flag on each property leaves it nullable, which the
 * null branches in every setter rely on.
 */
static
{OsObjectSchemaInfo.Builder builder=new OsObjectSchemaInfo.Builder("Pengaturan",11,0);RealmFieldType stringType=RealmFieldType.STRING;builder.addPersistedProperty("warna",stringType,false,false,false);builder.addPersistedProperty("jenisarab",stringType,false,false,false);builder.addPersistedProperty("penerjemah",stringType,false,false,false);builder.addPersistedProperty("qori",stringType,false,false,false);builder.addPersistedProperty("fontlatin",stringType,false,false,false);builder.addPersistedProperty("fontarab",stringType,false,false,false);builder.addPersistedProperty("fontterjemahan",stringType,false,false,false);RealmFieldType booleanType=RealmFieldType.BOOLEAN;builder.addPersistedProperty("tampilterjemahan",booleanType,false,false,false);builder.addPersistedProperty("tampillatin",booleanType,false,false,false);builder.addPersistedProperty("tampilnotifbar",booleanType,false,false,false);builder.addPersistedProperty("layarmenyala",booleanType,false,false,false);schemaInfo=builder.build();}
/**
 * The body dereferences proxyState, so it must already be set when this runs; clearing
 * underConstruction moves the setters from their construction-time path to the path that calls
 * checkIfValid.
 */
public PengaturanProxy()
{proxyState.underConstruction=false;}
/**
 * getCode reads the warna column; like every getter here it calls checkIfValid on the realm before
 * reading the row.
 */
@Override public String getCode()
{proxyState.realm.checkIfValid();return proxyState.row.getString(columnInfo.warnaIndex);}
/**
 * While under construction a value is written only if acceptDefaultValue is set, otherwise
 * silently dropped; after construction the realm is checked and the value goes through the row. A
 * null argument clears the column with setNull instead of storing a string, and every setter below
 * has this same shape for its own column.
 */
@Override public void setCode(String code)
{if(proxyState.underConstruction)
{if(!proxyState.acceptDefaultValue)
{return;}
// The construction path writes through the row's table with the row index and a trailing true flag
// rather than through the row, and skips checkIfValid.
Row row=proxyState.row;if(code==null){row.getTable().setNull(columnInfo.warnaIndex,row.getIndex(),true);}
else{row.getTable().setString(columnInfo.warnaIndex,row.getIndex(),code,true);}}
else
{proxyState.realm.checkIfValid();if(code==null){proxyState.row.setNull(columnInfo.warnaIndex);}
else{proxyState.row.setString(columnInfo.warnaIndex,code);}}}
/**
 * getName and setName map to the jenisarab column with the same null handling as the warna
 * accessors.
 */
@Override public String getName()
{proxyState.realm.checkIfValid();return proxyState.row.getString(columnInfo.jenisarabIndex);}
@Override public void setName(String name)
{if(proxyState.underConstruction)
{if(!proxyState.acceptDefaultValue)
{return;}
Row row=proxyState.row;if(name==null){row.getTable().setNull(columnInfo.jenisarabIndex,row.getIndex(),true);}
else{row.getTable().setString(columnInfo.jenisarabIndex,row.getIndex(),name,true);}}
else
{proxyState.realm.checkIfValid();if(name==null){proxyState.row.setNull(columnInfo.jenisarabIndex);}
else{proxyState.row.setString(columnInfo.jenisarabIndex,name);}}}
/**
 * getValue and setValue map to the penerjemah column.
 */
@Override public String getValue()
{proxyState.realm.checkIfValid();return proxyState.row.getString(columnInfo.penerjemahIndex);}
@Override public void setValue(String value)
{if(proxyState.underConstruction)
{if(!proxyState.acceptDefaultValue)
{return;}
Row row=proxyState.row;if(value==null){row.getTable().setNull(columnInfo.penerjemahIndex,row.getIndex(),true);}
else{row.getTable().setString(columnInfo.penerjemahIndex,row.getIndex(),value,true);}}
else
{proxyState.realm.checkIfValid();if(value==null){proxyState.row.setNull(columnInfo.penerjemahIndex);}
else{proxyState.row.setString(columnInfo.penerjemahIndex,value);}}}
/**
 * getTitle and setTitle map to the qori column.
 */
@Override public String getTitle()
{proxyState.realm.checkIfValid();return proxyState.row.getString(columnInfo.qoriIndex);}
@Override public void setTitle(String title)
{if(proxyState.underConstruction)
{if(!proxyState.acceptDefaultValue)
{return;}
Row row=proxyState.row;if(title==null){row.getTable().setNull(columnInfo.qoriIndex,row.getIndex(),true);}
else{row.getTable().setString(columnInfo.qoriIndex,row.getIndex(),title,true);}}
else
{proxyState.realm.checkIfValid();if(title==null){proxyState.row.setNull(columnInfo.qoriIndex);}
else{proxyState.row.setString(columnInfo.qoriIndex,title);}}}
/**
 * getLatin and setLatin map to the fontlatin column.
 */
@Override public String getLatin()
{proxyState.realm.checkIfValid();return proxyState.row.getString(columnInfo.fontlatinIndex);}
@Override public void setLatin(String latin)
{if(proxyState.underConstruction)
{if(!proxyState.acceptDefaultValue)
{return;}
Row row=proxyState.row;if(latin==null){row.getTable().setNull(columnInfo.fontlatinIndex,row.getIndex(),true);}
else{row.getTable().setString(columnInfo.fontlatinIndex,row.getIndex(),latin,true);}}
else
{proxyState.realm.checkIfValid();if(latin==null){proxyState.row.setNull(columnInfo.fontlatinIndex);}
else{proxyState.row.setString(columnInfo.fontlatinIndex,latin);}}}
/**
 * getArabic and setArabic map to the fontarab column.
 */
@Override public String getArabic()
{proxyState.realm.checkIfValid();return proxyState.row.getString(columnInfo.fontarabIndex);}
@Override public void setArabic(String arabic)
{if(proxyState.underConstruction)
{if(!proxyState.acceptDefaultValue)
{return;}
Row row=proxyState.row;if(arabic==null){row.getTable().setNull(columnInfo.fontarabIndex,row.getIndex(),true);}
else{row.getTable().setString(columnInfo.fontarabIndex,row.getIndex(),arabic,true);}}
else
{proxyState.realm.checkIfValid();if(arabic==null){proxyState.row.setNull(columnInfo.fontarabIndex);}
else{proxyState.row.setString(columnInfo.fontarabIndex,arabic);}}}
/**
 * getTranslation and setTranslation map to the fontterjemahan column, the last of the seven string
 * columns.
 */
@Override public String getTranslation()
{proxyState.realm.checkIfValid();return proxyState.row.getString(columnInfo.fontterjemahanIndex);}
@Override public void setTranslation(String translation)
{if(proxyState.underConstruction)
{if(!proxyState.acceptDefaultValue)
{return;}
Row row=proxyState.row;if(translation==null){row.getTable().setNull(columnInfo.fontterjemahanIndex,row.getIndex(),true);}
else{row.getTable().setString(columnInfo.fontterjemahanIndex,row.getIndex(),translation,true);}}
else
{proxyState.realm.checkIfValid();if(translation==null){proxyState.row.setNull(columnInfo.fontterjemahanIndex);}
else{proxyState.row.setString(columnInfo.fontterjemahanIndex,translation);}}}
/**
 * Maps to the tampilterjemahan column; the isNull check comes first so that a stored null is
 * returned as null instead of being passed to getBoolean.
 */
@Override public Boolean isDownloaded()
{proxyState.realm.checkIfValid();if(proxyState.row.isNull(columnInfo.tampilterjemahanIndex))
{return null;}
return proxyState.row.getBoolean(columnInfo.tampilterjemahanIndex);}
/**
 * A null argument clears tampilterjemahan and any other value is stored with setBoolean;
 * construction-time writes follow the same acceptDefaultValue rule as the string setters.
 */
@Override public void setDownloaded(Boolean downloaded)
{if(proxyState.underConstruction)
{if(!proxyState.acceptDefaultValue)
{return;}
Row row=proxyState.row;if(downloaded==null){row.getTable().setNull(columnInfo.tampilterjemahanIndex,row.getIndex(),true);}
else{row.getTable().setBoolean(columnInfo.tampilterjemahanIndex,row.getIndex(),downloaded,true);}}
else
{proxyState.realm.checkIfValid();if(downloaded==null){proxyState.row.setNull(columnInfo.tampilterjemahanIndex);}
else{proxyState.row.setBoolean(columnInfo.tampilterjemahanIndex,downloaded);}}}
/**
 * isPlayed and setPlayed map to the tampillatin column, returning null for a stored null.
 */
@Override public Boolean isPlayed()
{proxyState.realm.checkIfValid();if(proxyState.row.isNull(columnInfo.tampillatinIndex))
{return null;}
return proxyState.row.getBoolean(columnInfo.tampillatinIndex);}
@Override public void setPlayed(Boolean played)
{if(proxyState.underConstruction)
{if(!proxyState.acceptDefaultValue)
{return;}
Row row=proxyState.row;if(played==null){row.getTable().setNull(columnInfo.tampillatinIndex,row.getIndex(),true);}
else{row.getTable().setBoolean(columnInfo.tampillatinIndex,row.getIndex(),played,true);}}
else
{proxyState.realm.checkIfValid();if(played==null){proxyState.row.setNull(columnInfo.tampillatinIndex);}
else{proxyState.row.setBoolean(columnInfo.tampillatinIndex,played);}}}
/**
 * isFavorite and setFavorite map to the tampilnotifbar column.
 */
@Override public Boolean isFavorite()
{proxyState.realm.checkIfValid();if(proxyState.row.isNull(columnInfo.tampilnotifbarIndex))
{return null;}
return proxyState.row.getBoolean(columnInfo.tampilnotifbarIndex);}
@Override public void setFavorite(Boolean favorite)
{if(proxyState.underConstruction)
{if(!proxyState.acceptDefaultValue)
{return;}
Row row=proxyState.row;if(favorite==null){row.getTable().setNull(columnInfo.tampilnotifbarIndex,row.getIndex(),true);}
else{row.getTable().setBoolean(columnInfo.tampilnotifbarIndex,row.getIndex(),favorite,true);}}
else
{proxyState.realm.checkIfValid();if(favorite==null){proxyState.row.setNull(columnInfo.tampilnotifbarIndex);}
else{proxyState.row.setBoolean(columnInfo.tampilnotifbarIndex,favorite);}}}
/**
 * isRead and setRead map to the layarmenyala column, the last of the four boolean columns.
 */
@Override public Boolean isRead()
{proxyState.realm.checkIfValid();if(proxyState.row.isNull(columnInfo.layarmenyalaIndex))
{return null;}
return proxyState.row.getBoolean(columnInfo.layarmenyalaIndex);}
@Override public void setRead(Boolean read)
{if(proxyState.underConstruction)
{if(!proxyState.acceptDefaultValue)
{return;}
Row row=proxyState.row;if(read==null){row.getTable().setNull(columnInfo.layarmenyalaIndex,row.getIndex(),true);}
else{row.getTable().setBoolean(columnInfo.layarmenyalaIndex,row.getIndex(),read,true);}}
else
{proxyState.realm.checkIfValid();if(read==null){proxyState.row.setNull(columnInfo.layarmenyalaIndex);}
else{proxyState.row.setBoolean(columnInfo.layarmenyalaIndex,read);}}}
/**
 * Resolves each of the eleven names to its column index in the Pengaturan object schema, passing
 * the same name as both addColumn arguments. The accessors read these fields on every call, so a
 * new schema column also needs a field and an addColumn call here.
 */
public static final class PengaturanColumnInfo extends ColumnInfo{public long warnaIndex;public long jenisarabIndex;public long penerjemahIndex;public long qoriIndex;public long fontlatinIndex;public long fontarabIndex;public long fontterjemahanIndex;public long tampilterjemahanIndex;public long tampillatinIndex;public long tampilnotifbarIndex;public long layarmenyalaIndex;public PengaturanColumnInfo(OsSchemaInfo schemaInfo){super(11);OsObjectSchemaInfo objectSchemaInfo=schemaInfo.getObjectSchemaInfo("Pengaturan");this.warnaIndex=addColumn("warna","warna",objectSchemaInfo);this.jenisarabIndex=addColumn("jenisarab","jenisarab",objectSchemaInfo);this.penerjemahIndex=addColumn("penerjemah","penerjemah",objectSchemaInfo);this.qoriIndex=addColumn("qori","qori",objectSchemaInfo);this.fontlatinIndex=addColumn("fontlatin","fontlatin",objectSchemaInfo);this.fontarabIndex=addColumn("fontarab","fontarab",objectSchemaInfo);this.fontterjemahanIndex=addColumn("fontterjemahan","fontterjemahan",objectSchemaInfo);this.tampilterjemahanIndex=addColumn("tampilterjemahan","tampilterjemahan",objectSchemaInfo);this.tampillatinIndex=addColumn("tampillatin","tampillatin",objectSchemaInfo);this.tampilnotifbarIndex=addColumn("tampilnotifbar","tampilnotifbar",objectSchemaInfo);this.layarmenyalaIndex=addColumn("layarmenyala","layarmenyala",objectSchemaInfo);}
/**
 * Both arguments are cast to PengaturanColumnInfo, so any other ColumnInfo subclass throws
 * ClassCastException; each of the eleven index fields is copied from src to dst.
 */
@Override public final void copy(ColumnInfo src,ColumnInfo dst){final PengaturanColumnInfo srcInfo=(PengaturanColumnInfo)src;final PengaturanColumnInfo dstInfo=(PengaturanColumnInfo)dst;dstInfo.warnaIndex=srcInfo.warnaIndex;dstInfo.jenisarabIndex=srcInfo.jenisarabIndex;dstInfo.penerjemahIndex=srcInfo.penerjemahIndex;dstInfo.qoriIndex=srcInfo.qoriIndex;dstInfo.fontlatinIndex=srcInfo.fontlatinIndex;dstInfo.fontarabIndex=srcInfo.fontarabIndex;dstInfo.fontterjemahanIndex=srcInfo.fontterjemahanIndex;dstInfo.tampilterjemahanIndex=srcInfo.tampilterjemahanIndex;dstInfo.tampillatinIndex=srcInfo.tampillatinIndex;dstInfo.tampilnotifbarIndex=srcInfo.tampilnotifbarIndex;dstInfo.layarmenyalaIndex=srcInfo.layarmenyalaIndex;}}
/**
 * injectObjectContext returns early once proxyState exists, so the first context wins and later
 * calls cannot rebind the object to another row.
 */
@Override public ProxyState<?>getProxyState(){return proxyState;}@Override public void injectObjectContext()
{if(proxyState!=null)
{return;}
// Takes the pending context from BaseRealm.contextHolder and copies its realm, row,
// acceptDefaultValue and excludeFields into a fresh ProxyState; the cast of its column info means
// the context must have been prepared for this object type.
final BaseRealm.ProxyContext context=(BaseRealm.ProxyContext)BaseRealm.contextHolder.get();columnInfo=(PengaturanColumnInfo)context.columnInfo;proxyState=new ProxyState<Schedule>(this);proxyState.realm=context.realm;proxyState.row=context.row;proxyState.acceptDefaultValue=context.acceptDefaultValue;proxyState.excludeFields=context.excludeFields;}
/**
 * Equal only with the same class, realm path, frozen state, shared-realm version, table name and
 * row index; two proxies on row 3 of one table in realms at different versions compare unequal.
 */
@Override public boolean equals(Object o)
{if(this==o)return true;if(o==null)return false;if(this.getClass()!=o.getClass())return false;PengaturanProxy aPengaturan=(PengaturanProxy)o;BaseRealm localRealm=this.proxyState.realm;BaseRealm remoteRealm=aPengaturan.proxyState.realm;String localRealmPath=localRealm.configuration.path;String remoteRealmPath=remoteRealm.configuration.path;if(localRealmPath!=null?!localRealmPath.equals(remoteRealmPath):remoteRealmPath!=null)return false;if(localRealm.isFrozen()!=remoteRealm.isFrozen())return false;if(!localRealm.sharedRealm.getVersionID().equals(remoteRealm.sharedRealm.getVersionID()))return false;String localTableName=proxyState.row.getTable().getName();String remoteTableName=aPengaturan.proxyState.row.getTable().getName();if(localTableName!=null?!localTableName.equals(remoteTableName):remoteTableName!=null)return false;if(proxyState.row.getIndex()!=aPengaturan.proxyState.row.getIndex())return false;return true;}
/**
 * Combines realm path, table name and row index with the 17 and 31 scheme, a null string counting
 * as 0; the index folds its upper 32 bits onto the lower, so 4294967297 gives 4294967297 ^ 1 =
 * 4294967296, which casts to 0. Objects equal under equals share all three inputs and so always
 * share a hash.
 */
@Override public int hashCode()
{String realmName=proxyState.realm.configuration.path;String tableName=proxyState.row.getTable().getName();long rowIndex=proxyState.row.getIndex();int result=17;result=31*result+(realmName!=null?realmName.hashCode():0);result=31*result+(tableName!=null?tableName.hashCode():0);result=31*result+(int)(rowIndex^(rowIndex>>>32));return result;}
/**
 * An invalid object returns the text Invalid object before any getter, and so any checkIfValid
 * call, runs.
 */
@Override public String toString()
{if(!RealmObjectValidator.isValid(this))
{return"Invalid object";}
// Each column is appended as {name:value} with commas between and a closing ], a null value
// written as the word null; each getter is called twice, once for the null test and once for the
// append.
StringBuilder stringBuilder=UiHelper.newBuilderFrom("Pengaturan = proxy[","{warna:");stringBuilder.append(getCode()!=null?getCode():"null");stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{jenisarab:");stringBuilder.append(getName()!=null?getName():"null");stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{penerjemah:");stringBuilder.append(getValue()!=null?getValue():"null");stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{qori:");stringBuilder.append(getTitle()!=null?getTitle():"null");stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{fontlatin:");stringBuilder.append(getLatin()!=null?getLatin():"null");stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{fontarab:");stringBuilder.append(getArabic()!=null?getArabic():"null");stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{fontterjemahan:");stringBuilder.append(getTranslation()!=null?getTranslation():"null");stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{tampilterjemahan:");stringBuilder.append(isDownloaded()!=null?isDownloaded():"null");stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{tampillatin:");stringBuilder.append(isPlayed()!=null?isPlayed():"null");stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{tampilnotifbar:");stringBuilder.append(isFavorite()!=null?isFavorite():"null");stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{layarmenyala:");stringBuilder.append(isRead()!=null?isRead():"null");stringBuilder.append("}");stringBuilder.append("]");return stringBuilder.toString();}}
